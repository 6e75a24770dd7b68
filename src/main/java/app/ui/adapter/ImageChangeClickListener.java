/*
 * Lets the user replace the image in one slot of the lyrical video editor. A tap records the
 * slot's position in the editor's selectedIndex and opens the system image picker with request
 * code 9162. If the editor's progress view is visible, the tap instead shakes that view and shows
 * a confirm dialog whose close, yes and no buttons are handled by EditActivityCloseClickListener,
 * PickImageClickListener and DismissDialogClickListener. The editor is reached through its static
 * instance, so it must exist whenever a tap arrives.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import app.screens.DismissDialogClickListener;
import app.screens.PickImageClickListener;
import app.screens.EditActivityCloseClickListener;

public class ImageChangeClickListener implements View.OnClickListener {
    public final ImagePickerAdapter.ImageViewHolder holder;

    /**
     * The adapter argument is not kept. The holder alone is enough to find the tapped slot.
     */
    public ImageChangeClickListener(ImagePickerAdapter adapter, ImagePickerAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Read before the branch; both paths store it.
        final int adapterPosition = this.holder.getAdapterPosition();
        // All state the tap changes lives on this shared editor instance, not in the adapter.
        final LyricalVideoEditActivity editActivity = LyricalVideoEditActivity.instance;
        // While the progress view is showing, ask before replacing the image.
        if (editActivity.binding.progressLayout.progressContainer.getVisibility() == View.VISIBLE) {
            editActivity.binding.progressLayout.progressContainer.startAnimation(editActivity.shakeAnimation);
            Dialog dialog = new Dialog(editActivity);
            dialog.setContentView(R.layout.dialog_exit_screen);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText("Changing an image will stop current progress.");
            ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new EditActivityCloseClickListener(editActivity, dialog));
            ((CardView) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new PickImageClickListener(editActivity, dialog));
            ((CardView) dialog.findViewById(R.id.btn_no)).setOnClickListener(new DismissDialogClickListener(editActivity, dialog));
            // The picker opened by the dialog's yes button fills the tapped slot; the dialog
            // buttons take over.
            editActivity.selectedIndex = adapterPosition;
            dialog.show();
            return;
        }
        editActivity.selectedIndex = adapterPosition;
        try {
            editActivity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 9162);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the intent. The user gets a short toast instead
            // of a crash.
            Toast.makeText(editActivity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
