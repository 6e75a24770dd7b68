package app.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * OK on the details dialog. It just dismisses the dialog.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(MixedVideoAdapter adapter, AlertDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
