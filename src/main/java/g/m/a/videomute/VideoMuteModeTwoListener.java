/*
 * Click handler that sets the activity's mode to 2 and then calls selectMode(8). Because mode is
 * written first, selectMode sees the new value if it reads it.
 */
package g.m.a.videomute;

import android.view.View;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

public class VideoMuteModeTwoListener implements View.OnClickListener {

    public final VideoMuteActivity activity;

    public VideoMuteModeTwoListener(VideoMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 2;
        activity.selectMode(8);
    }
}
