/*
 * Sets up the MP3 tool once its video is prepared. The slice seek bar is made to span the whole
 * clip. A range listener keeps the labels, the start/end strings, sliceRange and the raw
 * startValue/endValue (in milliseconds) current. The play button is wired to toggle playback over
 * the selected range, and progressHandler is started at most once through its posted flag.
 */
package app.video.mp3convert;

import android.media.MediaPlayer;
import android.view.View;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

import java.text.ParseException;

import app.res2.DrawableRes;

public class Mp3PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoToMP3ConverterActivity activity;
    public Mp3PreparedListener(VideoToMP3ConverterActivity activity) { this.activity = activity; }
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftProgress, int rightProgress) {
                if (activity.sliceSeekBar.getSelectedThumb() == 1)
                    activity.videoView.seekTo(activity.sliceSeekBar.getLeftProgress());
                try {
                    // formatTimeText can throw ParseException; the labels then keep their old
                    // text, but the fields below are still updated.
                    activity.startTimeView.setText(VideoToMP3ConverterActivity.formatTimeText(leftProgress));
                    activity.endTimeView.setText(VideoToMP3ConverterActivity.formatTimeText(rightProgress));
                } catch (ParseException e) { e.printStackTrace(); }
                activity.startText = VideoToMP3ConverterActivity.formatDuration(leftProgress, true);
                activity.sliceRange.startMs = leftProgress;
                activity.endText = VideoToMP3ConverterActivity.formatDuration(rightProgress, true);
                activity.sliceRange.endMs = rightProgress;
                activity.startValue = leftProgress;
                activity.endValue = rightProgress;
            }
        });
        // Until the first range change, endText holds the full clip length.
        activity.endText = VideoToMP3ConverterActivity.formatDuration(mp.getDuration(), true);
        activity.sliceSeekBar.setMaxValue(mp.getDuration());
        activity.sliceSeekBar.setLeftProgress(0);
        activity.sliceSeekBar.setRightProgress(mp.getDuration());
        activity.sliceSeekBar.setProgressMinDiff(0);
        activity.videoView.seekTo(200);
        activity.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the playing flag flip on every click, separately from the check on
                // videoView.isPlaying below.
                if (activity.playing) {
                    activity.playButton.setBackgroundResource(DrawableRes.play2);
                    activity.playing = false;
                } else {
                    activity.playButton.setBackgroundResource(DrawableRes.pause2);
                    activity.playing = true;
                }
                if (activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                    activity.sliceSeekBar.setSliceBlocked(false);
                    activity.sliceSeekBar.stopPlayProgress();
                } else {
                    // Playback always restarts from the left thumb, and the seek bar's play
                    // progress starts from the same point.
                    activity.videoView.seekTo(activity.sliceSeekBar.getLeftProgress());
                    activity.videoView.start();
                    activity.sliceSeekBar.startPlayProgress(activity.sliceSeekBar.getLeftProgress());
                    // The posted flag keeps progressHandler from being sent another message if an
                    // earlier click already posted it.
                    if (!activity.progressHandler.posted) {
                        activity.progressHandler.posted = true;
                        activity.progressHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }
}
