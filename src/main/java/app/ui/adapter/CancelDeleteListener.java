/*
 * Dismisses the delete-confirmation dialog when its negative button is pressed, leaving the video
 * file untouched.
 */
package app.ui.adapter;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public CancelDeleteListener(VideoMenuItemListener menuListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
