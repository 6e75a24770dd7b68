/*
 * Renames a video file within its current folder to the text typed in the rename dialog. When the
 * rename succeeds, it asks the media scanner to rescan the old path. It then passes the new path
 * to the adapter's DeleteCallback and closes the dialog. If no callback is set, the dialog stays
 * open and a retry toast appears. A failed rename does nothing visible.
 */
package app.ui.adapter;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
    public final File file;
    public final EditText editText;
    public final AlertDialog dialog;
    public final Activity activity;
    public final MixedVideoAdapter adapter;

    public RenameClickListener(MixedVideoAdapter adapter, File file, EditText editText, AlertDialog dialog, Activity activity) {
        this.adapter = adapter;
        this.file = file;
        this.editText = editText;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File from = new File(file.getAbsolutePath());
        // The typed text becomes the entire new file name in the same parent folder, so typing
        // "clip" with no extension yields a file named exactly clip.
        File to = new File(file.getParent(), editText.getText().toString());
        if (from.renameTo(to)) {
            // Tells the system media scanner that the old path is gone. The completion callback
            // does nothing.
            MediaScannerConnection.scanFile(adapter.activity, new String[]{from.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            MixedVideoAdapter.DeleteCallback deleteCallback = adapter.deleteCallback;
            if (deleteCallback != null) {
                deleteCallback.scanFile(to.getAbsolutePath());
                dialog.dismiss();
            } else {
                Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
