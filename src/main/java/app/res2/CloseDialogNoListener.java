/*
 * Click handler that forwards the clicked view to Mainactivity's onCloseDialogCancel, which holds
 * the actual cancel logic.
 */
package app.res2;

import android.view.View;

import com.zalneza.allvideoeditor.Mainactivity;

public class CloseDialogNoListener implements View.OnClickListener {
    public final Mainactivity activity;

    public CloseDialogNoListener(Mainactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCloseDialogCancel(view);
    }
}
