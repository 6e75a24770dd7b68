package app.musicselect.photogrid;

import android.view.View;

import app.res2.DrawableRes;
import app.musicselect.state.FolderConfig;

import com.zalneza.allvideoeditor.phototovideo.tablayout.HomeTab;

/**
 * Toggles a grid image in the shared FolderConfig.selectedPaths list, matching entries by the file
 * path resolved from the image's content URI.
 */
public class PhotoClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final int position;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    public PhotoClickListener(PhotoGridAdapter adapter, int position, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Image already marked as selected: unmark it and drop its path
        if (FolderConfig.albums.get(this.adapter.albumIndex).items.get(this.position).selectedIndex >= 0) {
            this.holder.selectionView.setImageResource(DrawableRes.album_gridimage_frame);

            int size = FolderConfig.selectedPaths.size();
            for (int i = 0; i < size; i++) {

                // The path is looked up through a content query on every comparison.
                if (FolderConfig.selectedPaths.get(i).equals(adapter.getFilePath(FolderConfig.albums.get(this.adapter.albumIndex).items.get(this.position).uri))) {
                    FolderConfig.selectedPaths.remove(i);
                    size--;
                }

            }
            // -1 marks the image as unselected; any value of 0 or more counts as selected.
            FolderConfig.albums.get(this.adapter.albumIndex).items.get(this.position).selectedIndex = -1;

            PhotoGridAdapter.selectedCount -= 1;
            ((HomeTab) view.getContext()).showSelected();
            return;
        }
        // Toggle: remove the path if present, otherwise add it
        int size = FolderConfig.selectedPaths.size();
        boolean removed = false;
        for (int i = 0; i < size; i++) {
            if (FolderConfig.selectedPaths.get(i).equals(adapter.getFilePath(FolderConfig.albums.get(this.adapter.albumIndex).items.get(this.position).uri))) {
                FolderConfig.selectedPaths.remove(i);
                PhotoGridAdapter.selectedCount -= 1;
                removed = true;
                this.holder.selectionView.setImageResource(DrawableRes.album_gridimage_frame);
                // size shrinks along with the list so the loop bound stays inside the list after
                // a removal.
                size--;
            }

        }
        // The path is added only when nothing was removed, so a second tap on the same image
        // deselects it.
        if (!removed) {
            FolderConfig.selectedPaths.add(adapter.getFilePath(FolderConfig.albums.get(this.adapter.albumIndex).items.get(this.position).uri));
            this.holder.selectionView.setImageResource(DrawableRes.select_image2);

            PhotoGridAdapter.selectedCount += 1;
        }
        ((HomeTab) view.getContext()).showSelected();
    }
}
