/*
 * Click handler that sets the reverse activity's mode to 1 and then calls selectMode(7). Because
 * mode is written first, selectMode sees the new value if it reads it.
 */
package g.m.a.videoreverse;

import android.view.View;

import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

public class VideoReverseModeOneListener implements View.OnClickListener {

    public final VideoReverseActivity activity;

    public VideoReverseModeOneListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 1;
        activity.selectMode(7);
    }
}
