/*
 * Dismisses the held dialog when its view is tapped; the rename dialog's cancel text uses it this
 * way.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CancelDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDialogListener(MixedVideoAdapter adapter, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
