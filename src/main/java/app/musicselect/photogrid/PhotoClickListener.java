package app.musicselect.photogrid;

import android.view.View;

import app.res2.DrawableRes;
import app.musicselect.state.FolderConfig;

import com.zalneza.allvideoeditor.phototovideo.tablayout.HomeTab;

/**
 * Toggles a grid image in the shared FolderConfig.tempFiles list, matching entries by the file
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
        if (FolderConfig.listeners.get(this.adapter.albumIndex).items.get(this.position).selectedIndex >= 0) {
            this.holder.selectionView.setImageResource(DrawableRes.album_gridimage_frame);

            int a_size = FolderConfig.tempFiles.size();
            for (int a = 0; a < a_size; a++) {

                // The path is looked up through a content query on every comparison.
                if (FolderConfig.tempFiles.get(a).equals(adapter.getFilePath(FolderConfig.listeners.get(this.adapter.albumIndex).items.get(this.position).uri))) {
                    FolderConfig.tempFiles.remove(a);
                    a_size--;
                }

            }
            // -1 marks the image as unselected; any value of 0 or more counts as selected.
            FolderConfig.listeners.get(this.adapter.albumIndex).items.get(this.position).selectedIndex = -1;

            PhotoGridAdapter.selectedCount -= 1;
            ((HomeTab) view.getContext()).showSelected();
            return;
        }
        // Toggle: remove the path if present, otherwise add it
        int a_size = FolderConfig.tempFiles.size();
        boolean ss = false;
        for (int a = 0; a < a_size; a++) {
            if (FolderConfig.tempFiles.get(a).equals(adapter.getFilePath(FolderConfig.listeners.get(this.adapter.albumIndex).items.get(this.position).uri))) {
                FolderConfig.tempFiles.remove(a);
                PhotoGridAdapter.selectedCount -= 1;
                ss = true;
                this.holder.selectionView.setImageResource(DrawableRes.album_gridimage_frame);
                // a_size shrinks along with the list so the loop bound stays inside the list after
                // a removal.
                a_size--;
            }

        }
        // The path is added only when nothing was removed, so a second tap on the same image
        // deselects it.
        if (!ss) {
            FolderConfig.tempFiles.add(adapter.getFilePath(FolderConfig.listeners.get(this.adapter.albumIndex).items.get(this.position).uri));
            this.holder.selectionView.setImageResource(DrawableRes.select_image2);

            PhotoGridAdapter.selectedCount += 1;
        }
        ((HomeTab) view.getContext()).showSelected();
    }
}
