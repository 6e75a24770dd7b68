/*
 * Click handler that sets the activity's mode to 0 and then calls selectMode(6). Because mode is
 * written first, selectMode sees the new value if it reads it.
 */
package g.m.a.videomute;

import android.view.View;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

public class VideoMuteModeZeroListener implements View.OnClickListener {

    public final VideoMuteActivity activity;

    public VideoMuteModeZeroListener(VideoMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 0;
        activity.selectMode(6);
    }
}
