/*
 * Click handler that forwards the clicked view to Mainactivity's onCloseDialogConfirm, which holds
 * the actual confirm logic.
 */
package app.res2;

import android.view.View;

import com.zalneza.allvideoeditor.Mainactivity;

public class CloseDialogYesListener implements View.OnClickListener {
    public final Mainactivity activity;

    public CloseDialogYesListener(Mainactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCloseDialogConfirm(view);
    }
}
