/*
 * Runs once the video is prepared. It wires the slice seek bar so that range changes update the
 * start and end labels, the activity's time strings and its numeric videoRange. It then sizes the
 * seek bar to cover the whole video.
 */
package app.calsarel;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final CalsaRelVideoActivity activity;

    public VideoPreparedListener(CalsaRelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoSliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftProgress, int rightProgress) {
                // The preview seeks only while thumb index 1 is selected, and it seeks to the left
                // handle's position.
                if (activity.videoSliceSeekBar.getSelectedThumb() == 1) {
                    activity.videoView.seekTo(activity.videoSliceSeekBar.getLeftProgress());
                }
                activity.startTimeText.setText(CalsaRelVideoActivity.formatTime(leftProgress));
                activity.endTimeText.setText(CalsaRelVideoActivity.formatTime(rightProgress));
                activity.startTime = CalsaRelVideoActivity.formatTime(leftProgress);
                activity.videoRange.start = leftProgress;

                activity.endTime = CalsaRelVideoActivity.formatTime(rightProgress);
                activity.videoRange.end = rightProgress;
            }
        });

        // MediaPlayer reports duration in milliseconds. For a 12000 ms clip, the bar gets a max of
        // 12000 with handles at 0 and 12000, which selects the whole video.
        activity.endTime = CalsaRelVideoActivity.formatTime(mp.getDuration());
        activity.videoSliceSeekBar.setMaxValue(mp.getDuration());
        activity.videoSliceSeekBar.setLeftProgress(0);
        activity.videoSliceSeekBar.setRightProgress(mp.getDuration());
        // A minimum gap of 0 lets the two handles meet.
        activity.videoSliceSeekBar.setProgressMinDiff(0);
    }
}
