/*
 * Click handler that sets the reverse activity's mode to 0 and then calls selectMode(6). Because
 * mode is written first, selectMode sees the new value if it reads it.
 */
package g.m.a.videoreverse;

import android.view.View;

import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

public class VideoReverseModeZeroListener implements View.OnClickListener {

    public final VideoReverseActivity activity;

    public VideoReverseModeZeroListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 0;
        activity.selectMode(6);
    }
}
