/*
 * Dismisses the held dialog when its view is tapped; the OK text of the details dialog closes it
 * this way.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(MixedVideoAdapter adapter, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
