/*
 * Handles the four actions of a video row's popup menu: delete, share, details and rename. Delete
 * and rename open dialogs whose buttons use the small listener classes in this package. Those
 * listeners reach the adapter, its activity and its DeleteCallback through this object's
 * clickListener. Share sends the file as a FileProvider URI, and details fills a read-only dialog
 * from the Video at the row position. Only the details action returns true.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.Video;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.io.File;

public class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ShowMenuClickListener clickListener;
    /**
     * Captured when the menu opened; delete, share and rename work on this object, while details
     * reads the item from the adapter again.
     */
    public final Video video;

    public VideoMenuItemListener(ShowMenuClickListener clickListener, Video video) {
        this.clickListener = clickListener;
        this.video = video;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_Delete:
                // Yes runs DeleteConfirmListener, which deletes the file and reports it; No only
                // dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(clickListener.adapter.activity);
                builder.setTitle("Delete Folder");
                builder.setMessage("Are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
                builder.setNegativeButton("No", new CancelDeleteListener(this));
                builder.show();
                return false;
            case R.id.menu_share:
                File file = new File(video.getPath());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                Activity activity = clickListener.adapter.activity;
                // The authority passed is the app's package name, so a FileProvider must be
                // declared under exactly that authority with a path covering the file, or
                // getUriForFile fails.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName(), file));

                // Grants the receiving app temporary read access to the content URI; without this
                // flag the chosen app could not open the stream.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                clickListener.adapter.activity.startActivity(Intent.createChooser(shareIntent, "Choose Share"));
                return false;
            case R.id.Details:
                MixedVideoAdapter adapter = clickListener.adapter;
                Activity detailsActivity = adapter.activity;
                // Details reads the item from the adapter using the bind-time position instead of
                // the captured video field.
                int position = clickListener.position;
                AlertDialog.Builder detailsBuilder = new AlertDialog.Builder(detailsActivity);
                LayoutInflater inflater = (LayoutInflater) detailsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.dialog_song_details, null);

                Video detailsVideo = (Video) adapter.items.get(position);

                TextView tvOk = dialogView.findViewById(R.id.tvOk);
                TextView tvLocation = dialogView.findViewById(R.id.tvLocation);
                TextView tvDate = dialogView.findViewById(R.id.tvDate);
                TextView tvDuration = dialogView.findViewById(R.id.tvDuration);
                TextView tvName = dialogView.findViewById(R.id.tvName);
                TextView tvResolution = dialogView.findViewById(R.id.tvResolution);
                TextView tvSize = dialogView.findViewById(R.id.tvSize);
                TextView tvType = dialogView.findViewById(R.id.tvType);
                tvDuration.setText(detailsVideo.getDuration());
                tvLocation.setText(detailsVideo.getPath());
                tvDate.setText(detailsVideo.getDateAdded());
                tvName.setText(detailsVideo.getName());
                tvResolution.setText(detailsVideo.getResolution());
                tvSize.setText(detailsVideo.getSizeReadable());
                tvType.setText(detailsVideo.getMime());
                detailsBuilder.setView(dialogView);

                final AlertDialog dialog = detailsBuilder.create();
                // Touching outside does not close the dialog, but the back button still does; the
                // OK text closes it through CloseDialogListener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                // The transparent window background lets the inflated layout's own background show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                tvOk.setOnClickListener(new CloseDialogListener(adapter, dialog));
                return true;
            case R.id.Rename:
                // The edit field starts with the video's name, and RenameClickListener uses
                // whatever text it ends with as the full new file name for this path.
                final File videoFile = new File(video.getPath());
                // Reuses the adapter variable declared in the details case, because all cases of a
                // Java switch share one scope; inflater is reused the same way below.
                adapter = clickListener.adapter;
                Activity renameActivity = adapter.activity;
                String oldName = video.getName();
                AlertDialog.Builder renameBuilder = new AlertDialog.Builder(renameActivity);


                //We need to get the instance of the LayoutInflater, use the context of this activity
                inflater = (LayoutInflater) renameActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //Inflate the view from a predefined XML layout
                View dialogLayout = inflater.inflate(R.layout.dialog_rename, null);
                final EditText nameEdit = dialogLayout.findViewById(R.id.edtRename);
                TextView tvCancel = dialogLayout.findViewById(R.id.tvCancel);
                TextView tvRenameOk = dialogLayout.findViewById(R.id.tvOk);
                nameEdit.setText(oldName);
                renameBuilder.setView(dialogLayout);
                final AlertDialog renameDialog = renameBuilder.create();

                renameDialog.setCanceledOnTouchOutside(false);
                renameDialog.setCancelable(true);
                renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                renameDialog.show();
                // ShowKeyboardRunnable runs 200 ms later on the current thread's looper, after the
                // dialog has been shown.
                new Handler().postDelayed(new ShowKeyboardRunnable(adapter, renameActivity, nameEdit), 200);


                // Cancel only dismisses the dialog and leaves the file as it was.
                tvCancel.setOnClickListener(new CancelDialogListener(adapter, renameDialog));

                // OK renames through RenameClickListener, which closes the dialog only when the
                // rename succeeds and a DeleteCallback is set.
                tvRenameOk.setOnClickListener(new RenameClickListener(adapter, videoFile, nameEdit, renameDialog, renameActivity));
                return false;
            default:
                // Unknown item ids are ignored and reported as not handled.
                return false;
        }
    }
}
