/*
 * Feeds a grid of video thumbnails for one album taken from the static SelectionState.albums list.
 * Each cell loads its thumbnail with Picasso as a square one third of the screen width. A cell
 * shows the selected frame when the item's file path, resolved through the media store, is in
 * SelectionState.selectedPaths. Tapping a cell toggles that path in the shared list, which holds
 * at most two paths.
 */
package app.zalnenia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.zalnenia.state.SelectionState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

@SuppressLint("WrongConstant")
public class PhotoGridAdapter extends BaseAdapter {
    public Context context;

    /**
     * Side of the square thumbnail in pixels, one third of SelectionState.screenWidth: a 1080 px
     * screen gives 360.
     */
    public int thumbSize;
    /**
     * Static, so it is shared by every adapter instance; each new adapter starts it at the number
     * of selected paths.
     */
    public static int selectedCount = 0;
    public LayoutInflater inflater;
    /**
     * Index into SelectionState.albums of the album this grid shows.
     */
    public int albumIndex = 0;

    public class ViewHolder {
        public ImageView selectionIcon;
        public ImageView thumbnail;
    }

    /**
     * SelectionState.screenWidth should be set before construction, because thumbSize is derived
     * from it here.
     */
    public PhotoGridAdapter(Context context, int albumIndex, ImageLoader imageLoader) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedCount = SelectionState.selectedPaths.size();
        this.albumIndex = albumIndex;
        this.context = context;
        this.thumbSize = SelectionState.screenWidth/3;
    }
    /**
     * Looks up the DATA column, the file-system path, for a media URI, and returns null when the
     * cursor has no row.
     */
    public String getFilePath(Uri uri){

        String[] projection={MediaStore.Video.Media.DATA};
        Cursor cursor=context.getContentResolver().query(uri,projection,null,null,null);
        String path=cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        cursor.close();

        return path;
    }
    /**
     * Any exception, such as an album index outside the list, is reported as an empty grid.
     */
    @Override
    public int getCount() {
        try {
            return SelectionState.albums.get(this.albumIndex).items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the position itself, so callers get an Integer rather than a media item.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each cell gets its
        // own holder and click listener.
        final ViewHolder holder = new ViewHolder();
        View rowView = this.inflater.inflate(LayoutIds.phototovideo_row_gridphoto, null);
        holder.thumbnail = rowView.findViewById(ViewIds.ivThumbImg);
        holder.selectionIcon = rowView.findViewById(ViewIds.ivImgSelection);
        // Row height is a third of the screen width, matching the square Picasso resize below.
        holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SelectionState.screenWidth/3));
        // Starts from the unselected frame; the loop below switches it when a path matches.
        holder.selectionIcon.setImageResource(DrawableRes.album_gridimage_frame);
        String uri = SelectionState.albums.get(this.albumIndex).items.get(position).uri.toString();
        int pathSize=SelectionState.selectedPaths.size();

        // Compares each selected path with this item's resolved file path, and a match shows the
        // selected frame.
        for(int i=0;i<pathSize;i++){
            String selectedPath=SelectionState.selectedPaths.get(i);
            if(selectedPath
                    .equals(getFilePath(SelectionState.albums.get(this.albumIndex).items.get(position).uri))) {
                holder.selectionIcon.setImageResource(DrawableRes.album_gridimage_frameselect);
            }
        }


        RequestCreator request = Picasso.with(this.context).load(uri);
        request.resize(this.thumbSize, this.thumbSize);
        request.into(holder.thumbnail, null);
        // Toggles this item's path in the shared selection. The listener captures position and
        // holder, so it acts on the cell it was built for.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("size", String.valueOf(SelectionState.selectedPaths.size()));

                // When selectedIndex is non-negative, every matching path is removed, the index is
                // reset to -1, and selectedCount is lowered once.
                if (SelectionState.albums.get(albumIndex).items.get(position).selectedIndex >= 0) {
                    holder.selectionIcon.setImageResource(DrawableRes.album_gridimage_frame);

                    int count = SelectionState.selectedPaths.size();

                    for(int k = 0; k < count; k++){
                        String selectedPath=SelectionState.selectedPaths.get(k);
                        if(selectedPath
                                .equals(   getFilePath(SelectionState.albums.get(albumIndex).items.get(position).uri))) {
                            SelectionState.selectedPaths.remove(k);
                            // Decrementing count and k keeps the loop in step with the shrinking
                            // list, so the path after the removed one is not skipped.
                            --count;
                            --k;
                        }
                    }
                    SelectionState.albums.get(albumIndex).items.get(position).selectedIndex = -1;
                    --selectedCount;
                } else {

                    // Otherwise a path already in the list counts as a deselect: each match is
                    // removed, and selectedCount drops once per removal.
                    boolean removed = false;
                    int k = 0;
                    for(int count = SelectionState.selectedPaths.size();k<count ;k++){
                        String selectedPath=SelectionState.selectedPaths.get(k);
                        if(selectedPath
                                .equals(getFilePath(SelectionState.albums.get(albumIndex).items.get(position).uri))) {
                            SelectionState.selectedPaths.remove(k);
                            --selectedCount;
                            // Decrementing count and k keeps the loop in step with the shrinking
                            // list, so the path after the removed one is not skipped.
                            --count;
                            --k;
                            holder.selectionIcon.setImageResource(DrawableRes.album_gridimage_frame);
                            removed = true;
                        }
                    }
                    // The path is added only when nothing was removed and fewer than two are
                    // selected. With [a, b] chosen, tapping c shows the toast; tapping b removes
                    // it and leaves [a].
                    if(!removed){
                        if(SelectionState.selectedPaths.size()<2){
                            SelectionState.selectedPaths.add(getFilePath(SelectionState.albums.get(albumIndex).items.get(position).uri));

                            holder.selectionIcon
                                    .setImageResource(DrawableRes.album_gridimage_frameselect);
                            ++selectedCount;
                        }else{
                            Toast.makeText(context, "Select Maximum two Videos", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }
        });
        return rowView;
    }
}
