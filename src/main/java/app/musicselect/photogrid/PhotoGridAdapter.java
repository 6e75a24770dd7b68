/*
 * Binds the images of one album to a RecyclerView, loading each image's content URI through
 * Picasso as a square thumbnail. An image shows as selected when its file path, resolved through
 * the MediaStore DATA column, equals an entry in FolderConfig.selectedPaths. Taps on a thumbnail
 * go to PhotoClickListener, which edits that list and the static selectedCount through
 * getFilePath. Sizes come from FolderConfig.outputHeight, read in the constructor and in each new
 * view holder.
 */
package app.musicselect.photogrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.musicselect.state.FolderConfig;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Grid of the images in one album, FolderConfig.albums at albumIndex. Selection is kept as file
 * paths in FolderConfig.selectedPaths, which every instance shares.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter {
    /**
     * Index into FolderConfig.albums, read again on every count and bind and by
     * PhotoClickListener, so it must stay valid while the grid is shown.
     */
    public int albumIndex = 0;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Static, so shared by all instances; every new adapter starts it at the number of chosen files.
     */
    public static int selectedCount = 0;
    /**
     * Target width and height in pixels for Picasso; for example outputHeight 720 gives 240 by
     * 240.
     */
    public int thumbSize;

    @SuppressLint("WrongConstant")
    public PhotoGridAdapter(Context context, int albumIndex, ImageLoader imageLoader) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedCount = FolderConfig.selectedPaths.size();
        this.albumIndex = albumIndex;
        this.context = context;
        thumbSize = FolderConfig.outputHeight / 3;

    }

    @Override
    public int getItemCount() {
        // Any exception, such as an album index out of range or no albums loaded, gives 0 so the
        // grid is empty instead of failing.
        try {
            return FolderConfig.albums.get(this.albumIndex).items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ImageView selectionView;

        public PhotoViewHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(ViewIds.ivThumbImg);
            this.selectionView = view.findViewById(ViewIds.ivImgSelection);
            // The height matches thumbSize, one third of outputHeight.
            this.thumbView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FolderConfig.outputHeight / 3));
            this.selectionView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FolderConfig.outputHeight / 3));

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        String uri;

        // Reset to the plain frame first, because a recycled holder may still show the selected
        // mark of the row it last displayed.
        photoViewHolder.selectionView.setImageResource(DrawableRes.album_gridimage_frame);
        uri = FolderConfig.albums.get(this.albumIndex).items.get(position).uri.toString();

        // Mark the image as selected when its path is already in the chosen files
        int size = FolderConfig.selectedPaths.size();
        // getFilePath runs inside the loop, so each bind makes one MediaStore query per selected
        // path; a match at any index sets the mark.
        for (int i = 0; i < size; i++) {
            if (FolderConfig.selectedPaths.get(i).equals(getFilePath(FolderConfig.albums.get(this.albumIndex).items.get(position).uri))) {
                photoViewHolder.selectionView.setImageResource(DrawableRes.select_image2);

            }

        }

        // Picasso loads the content URI itself; the resolved file path is used only for matching
        // selections.
        RequestCreator thumb = Picasso.with(this.context).load(uri);
        thumb.resize(this.thumbSize, this.thumbSize);
        thumb.into(photoViewHolder.thumbView, null);

        // Listener is rebuilt on every bind so it carries this row's position and holder.
        photoViewHolder.thumbView.setOnClickListener(new PhotoClickListener(this, position, photoViewHolder));
    }

    /**
     * Queries the content resolver for the DATA column of the given URI and returns the first
     * row's value, or null when the cursor has no rows; the cursor is closed before returning.
     */
    public String getFilePath(Uri uri) {
        Cursor cursor = this.context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        cursor.close();
        return path;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent; the view holder sets the image views' layout params itself.
        return new PhotoViewHolder(this.inflater.inflate(LayoutIds.phototovideo_row_gridphoto, null));
    }


}
