/*
 * When the video is prepared, connects the slice seek bar to the player and sets its range to the
 * full duration in milliseconds. The range listener seeks the player while thumb 1 is selected and
 * copies both bounds into the two time labels, the formatted start and end strings and
 * activity.mediaInfo. The initial setup spans 0 to the duration with no minimum gap between the
 * bounds.
 */
package g.m.a.slowmotion;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final SlowMotionVideoActivity activity;

    public PreparedListener(SlowMotionVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftProgress, int rightProgress) {
                // The player seeks only when getSelectedThumb() returns 1, and always to the left
                // bound; otherwise only the texts and mediaInfo change.
                if (activity.sliceSeekBar.getSelectedThumb() == 1) {
                    activity.videoView.seekTo(activity.sliceSeekBar.getLeftProgress());
                }
                activity.leftPointer.setText(SlowMotionVideoActivity.formatTime(leftProgress));
                activity.rightPointer.setText(SlowMotionVideoActivity.formatTime(rightProgress));
                activity.startTimeText = SlowMotionVideoActivity.formatTime(leftProgress);
                activity.mediaInfo.start = leftProgress;
                activity.endTimeText = SlowMotionVideoActivity.formatTime(rightProgress);
                activity.mediaInfo.end = rightProgress;
            }
        });
        activity.endTimeText = SlowMotionVideoActivity.formatTime(mp.getDuration());
        activity.sliceSeekBar.setMaxValue(mp.getDuration());
        activity.sliceSeekBar.setLeftProgress(0);
        activity.sliceSeekBar.setRightProgress(mp.getDuration());
        // A minimum difference of 0 lets both bounds meet, which leaves an empty range.
        activity.sliceSeekBar.setProgressMinDiff(0);
    }
}
