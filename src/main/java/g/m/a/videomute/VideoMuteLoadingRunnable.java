/*
 * Shows an indeterminate, untitled "Loading..." dialog and stores it in activity.loadingDialog,
 * where the error listener later dismisses it.
 */
package g.m.a.videomute;

import android.app.ProgressDialog;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

public class VideoMuteLoadingRunnable implements Runnable {

    public final VideoMuteActivity activity;

    public VideoMuteLoadingRunnable(VideoMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog = ProgressDialog.show(activity, "", "Loading...", true);
    }
}
