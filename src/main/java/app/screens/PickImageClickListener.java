/*
 * Starts an image pick for LyricalVideoEditActivity. A click resets pickState and the render
 * progress UI, closes the dialog, and then opens the system content chooser for images. If no app
 * can handle the request, a short toast is shown instead.
 */
package app.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Handles pick image button click.
 */
public class PickImageClickListener implements View.OnClickListener {
    public final LyricalVideoEditActivity activity;
    public final Dialog dialog;

    public PickImageClickListener(LyricalVideoEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.pickState = 0;
        // Zeroing the bar and hiding its container clears any earlier render's progress. A GONE
        // container is also what the ad callbacks check before they start a render.
        activity.binding.progressLayout.progressBar.setProgress(0, true);
        activity.binding.progressLayout.progressContainer.setVisibility(View.GONE);
        dialog.dismiss();
        try {
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // Request code 9162 identifies this pick when the result comes back to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
