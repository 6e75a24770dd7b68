/*
 * Deletes the selected video's file once the user confirms. Only when the delete succeeds is the
 * path passed to the adapter's DeleteCallback, and only if one is set.
 */
package app.ui.adapter;

import android.content.DialogInterface;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideoMenuItemListener menuListener;

    public DeleteConfirmListener(VideoMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // The path comes from the Video captured when the popup menu was opened, not from a fresh
        // read of the adapter.
        File file = new File(menuListener.video.getPath());
        File fdelete = new File(file.getAbsolutePath());
        boolean success = fdelete.delete();
        file.deleteOnExit();
        // A failed delete triggers no callback and shows no message.
        if (success) {
            MixedVideoAdapter.DeleteCallback deleteCallback = menuListener.clickListener.adapter.deleteCallback;
            if (deleteCallback != null) {
                deleteCallback.scanFile(file.getAbsolutePath());
            }
        }
    }
}
