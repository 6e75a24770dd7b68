/*
 * Closes one dialog of LyricalVideoEditActivity when its close icon is tapped; the activity
 * reference is stored but never read.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

/**
 * Handles the close icon of a dialog in LyricalVideoEditActivity.
 */
public class EditActivityCloseClickListener implements View.OnClickListener {
    public final LyricalVideoEditActivity activity;
    public final Dialog dialog;

    public EditActivityCloseClickListener(LyricalVideoEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog. Nothing in the activity changes.
     */
    @Override
    public void onClick(View v) {
        // Dismisses only the dialog this listener was built with, so each dialog needs its own
        // listener.
        dialog.dismiss();
    }
}
