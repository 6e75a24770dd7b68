/*
 * Mirrors a bubble seek bar's progress into the editor activity: each progress change rewrites the
 * activity's shared text buffer and stores the integer value in its bubbleProgress field, while
 * the release and final callbacks do nothing.
 */
package app.calsarel;

import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;
import com.xw.repo.BubbleSeekBar;

public class BubbleProgressListener implements BubbleSeekBar.OnProgressChangedListener {

    public final CalsaRelVideoActivity activity;

    public BubbleProgressListener(CalsaRelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // Clearing the whole buffer first keeps only the latest value, so the text reads
        // "(listener) int:" followed by a single number, for example "(listener) int:40".
        activity.bubbleProgressText.delete(0, activity.bubbleProgressText.length());
        activity.bubbleProgressText.append("(listener) int:").append(progress);
        activity.bubbleProgress = progress;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }
}
