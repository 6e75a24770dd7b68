/*
 * Stores the bubble seek bar's integer progress as the activity's speedIndex on every change and
 * rewrites activity.textBuilder to show that value; the action-up and finally callbacks do
 * nothing.
 */
package g.m.a.slowmotion;

import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;
import com.xw.repo.BubbleSeekBar;

public class SpeedChangeListener implements BubbleSeekBar.OnProgressChangedListener {

    public final SlowMotionVideoActivity activity;

    public SpeedChangeListener(SlowMotionVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
        // Clearing first leaves only the latest value: progress 3 gives "(listener) int:3".
        activity.textBuilder.delete(0, activity.textBuilder.length());
        activity.textBuilder.append("(listener) int:").append(progress);
        activity.speedIndex = progress;
    }
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {}
    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {}
}
