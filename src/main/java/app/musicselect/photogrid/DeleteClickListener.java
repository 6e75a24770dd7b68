/*
 * Removes one selected image, by its row position, from the shared FolderConfig.selectedPaths
 * list, then asks the HomeTab that owns the view to show the selection again.
 */
package app.musicselect.photogrid;

import android.view.View;

import com.zalneza.allvideoeditor.phototovideo.tablayout.HomeTab;

import app.musicselect.state.FolderConfig;

/**
 * Drops the chosen image at position from FolderConfig.selectedPaths and shows the chosen ones again.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ImageListAdapter.ImageViewHolder holder;
    public final int position;

    public DeleteClickListener(ImageListAdapter.ImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Removes by index, so the position captured when the row was bound must still match the
        // list. The next line's cast needs the view's context to be a HomeTab; any other context
        // throws ClassCastException.
        FolderConfig.selectedPaths.remove(position);
        ((HomeTab) view.getContext()).showSelected();
    }
}
