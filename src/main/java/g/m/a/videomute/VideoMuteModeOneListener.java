/*
 * Click handler that sets the activity's mode to 1 and then calls selectMode(7). Because mode is
 * written first, selectMode sees the new value if it reads it.
 */
package g.m.a.videomute;

import android.view.View;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

public class VideoMuteModeOneListener implements View.OnClickListener {

    public final VideoMuteActivity activity;

    public VideoMuteModeOneListener(VideoMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 1;
        activity.selectMode(7);
    }
}
