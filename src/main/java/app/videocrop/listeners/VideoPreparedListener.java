/*
 * Once the preview video is prepared, links the range seek bar to the player and to the activity's
 * time fields, then sizes the bar to the video's duration. Moving a thumb updates the start and
 * end labels, the activity's time strings and the selection's start and end values. These values
 * share units with the player's duration.
 */
package app.videocrop.listeners;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoCropActivity activity;

    public VideoPreparedListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoSliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int minValue, int maxValue) {
                // Only a move of thumb 1 seeks the preview, to the left progress, so the frame
                // shown follows the selection start.
                if (activity.videoSliceSeekBar.getSelectedThumb() == 1) {
                    activity.videoView.seekTo(activity.videoSliceSeekBar.getLeftProgress());
                }
                activity.startTimeText.setText(VideoCropActivity.formatTime(minValue, true));
                activity.endTimeText.setText(VideoCropActivity.formatTime(maxValue, true));
                activity.startTime = VideoCropActivity.formatTime(minValue, true);
                activity.videoSelection.start = minValue;
                activity.endTime = VideoCropActivity.formatTime(maxValue, true);
                activity.videoSelection.end = maxValue;
            }
        });
        // Until the first range change, endTime holds the full duration, and startTime is not set
        // here.
        activity.endTime = VideoCropActivity.formatTime(mp.getDuration(), true);
        activity.videoSliceSeekBar.setMaxValue(mp.getDuration());
        activity.videoSliceSeekBar.setLeftProgress(0);
        // The bar spans 0 to the full duration in milliseconds. A 90000 ms clip sets both the max
        // and the right thumb to 90000.
        activity.videoSliceSeekBar.setRightProgress(mp.getDuration());
        activity.videoSliceSeekBar.setProgressMinDiff(0);
        activity.videoView.seekTo(100);
    }
}
