/*
 * Shows an indeterminate, untitled "Loading..." dialog and stores it in activity.loadingDialog,
 * where the reverse error listener later dismisses it.
 */
package g.m.a.videoreverse;

import android.app.ProgressDialog;

import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

public class VideoReverseLoadingRunnable implements Runnable {

    public final VideoReverseActivity activity;

    public VideoReverseLoadingRunnable(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog = ProgressDialog.show(activity, "", "Loading...", true);
    }
}
