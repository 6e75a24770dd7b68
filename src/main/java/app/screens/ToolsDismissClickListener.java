package app.screens;

import android.app.Dialog;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

/**
 * Handles dismiss click for a dialog in ActivityVideoEditorTools.
 */
public class ToolsDismissClickListener implements View.OnClickListener {
    public final LyricalVideoEditActivity tools;
    public final Dialog dialog;

    public ToolsDismissClickListener(LyricalVideoEditActivity tools, Dialog dialog) {
        this.tools = tools;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog. Nothing in the tools activity changes.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
