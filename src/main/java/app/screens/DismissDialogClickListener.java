package app.screens;

import android.app.Dialog;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

/**
 * Handles dismiss button click.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final LyricalVideoEditActivity activity;
    public final Dialog dialog;

    public DismissDialogClickListener(LyricalVideoEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog. Nothing in the activity changes.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
