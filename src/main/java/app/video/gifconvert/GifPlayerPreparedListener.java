/*
 * Once the GIF tool's video is prepared, sets the slice seek bar to span the whole clip. It
 * installs a range listener that keeps the time labels, the startText/endText strings and
 * sliceRange (in milliseconds) in step with the thumbs. Dragging thumb 1 also seeks the video to
 * the left edge.
 */
package app.video.gifconvert;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;

public class GifPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoToGIFActivity activity;
    public GifPlayerPreparedListener(VideoToGIFActivity activity) { this.activity = activity; }
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftProgress, int rightProgress) {
                if (activity.sliceSeekBar.getSelectedThumb() == 1)
                    activity.videoView.seekTo(activity.sliceSeekBar.getLeftProgress());
                activity.leftTimeView.setText(VideoToGIFActivity.formatTime(leftProgress));
                activity.rightTimeView.setText(VideoToGIFActivity.formatTime(rightProgress));
                activity.startText = VideoToGIFActivity.formatTime(leftProgress);
                activity.sliceRange.startMs = leftProgress;
                activity.endText = VideoToGIFActivity.formatTime(rightProgress);
                activity.sliceRange.endMs = rightProgress;
                // Selected length in whole seconds, shown as hh:mm:ss
                int seconds = rightProgress / 1000 - leftProgress / 1000;
                // For example, left 1500 and right 4200 give 4 - 1 = 3 seconds, shown as 00:00:03,
                // because each end is truncated before subtracting; 3725 seconds would show as
                // 01:02:05.
                activity.durationView.setText(new StringBuilder().append("duration : ").append(String.format("%02d:%02d:%02d",
                        seconds / 3600, seconds % 3600 / 60, seconds % 60)).toString());
            }
        });
        // Until the first range change, endText holds the full clip length.
        activity.endText = VideoToGIFActivity.formatTime(mp.getDuration());
        // The max value, the right thumb and endText all use the same getDuration value, so the
        // starting range is the full clip in milliseconds.
        activity.sliceSeekBar.setMaxValue(mp.getDuration());
        activity.sliceSeekBar.setLeftProgress(0);
        activity.sliceSeekBar.setRightProgress(mp.getDuration());
        activity.sliceSeekBar.setProgressMinDiff(0);
        activity.videoView.seekTo(100);
    }
}
