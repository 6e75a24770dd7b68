/*
 * Shows an untitled, indeterminate "Loading..." dialog and stores it on the activity, where the
 * error listener dismisses it.
 */
package app.elreto;

import android.app.ProgressDialog;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToProgressRunnable implements Runnable {
    public final ElreToActivity activity;

    public ElreToProgressRunnable(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog = ProgressDialog.show(this.activity, "", "Loading...", true);
    }
}
