/*
 * Turns a list of video items into rows that show a thumbnail, a name and a duration; tapping a
 * row opens VideoPlayer on that item's file path. The constructor copies the given items into
 * allItems and visibleItems. Count, lookups and row binding all read visibleItems, and neither
 * list changes after construction. Rows are recycled through a ViewHolder stored as the row's tag.
 */
package app.solsavo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneza.allvideoeditor.VideoPlayer;

import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

///
/// Adapter class of videogid
///
///

public class VideoPlayerAdapter extends BaseAdapter {

    /**
     * Caches the three child views so that a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView durationView;
    }

    // Objects initialization
    public final Context context;
    public ArrayList<app.video.VideoItem> allItems = new ArrayList<>();
    /**
     * The list that getCount, getItem and getView all read.
     */
    public ArrayList<app.video.VideoItem> visibleItems = new ArrayList<>();
    public LayoutInflater inflater;
    public ImageLoader imageLoader;

    ///
    /// Method to add video list in adapter
    ///

    public VideoPlayerAdapter(Context context, ArrayList<app.video.VideoItem> videos,
                              ImageLoader loader) {
        this.context = context;
        imageLoader = loader;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copies the items, so later changes to the caller's list leave this adapter unchanged.
        visibleItems.addAll(videos);
        allItems.addAll(videos);
    }

    ///
    /// Method to get video count
    ///
    ///
    @Override
    public int getCount() {
        return visibleItems.size();
    }

    ///
    /// Method to get item at position
    ///
    ///
    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    ///
    /// Method to get item id
    ///
    ///
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only as stable as the list order.
        return position;
    }

    ///
    /// Method to get view
    ///
    ///
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // A null convertView means a new row: inflate it and attach a holder. Otherwise the holder
        // comes from the tag, which works because every recycled row was created by this branch.
        if (convertView == null) {
            row = inflater.inflate(LayoutIds.row_video, null);
            holder = new ViewHolder();
            holder.thumbnail = row.findViewById(ViewIds.image_preview);
            holder.nameView = row.findViewById(ViewIds.file_name);
            holder.durationView = row.findViewById(ViewIds.duration);
            row.setTag(holder);
        } else
            holder = (ViewHolder) row.getTag();

        // Each bind builds fresh options: exact scaling, a transparent placeholder while loading,
        // caching, and a 100 ms delay.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.showImageForEmptyUri(0);
        builder.showImageOnLoading(ColorRes.trans);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // Resetting the view first stops a recycled row from briefly showing the previous item's
        // thumbnail.
        builder.resetViewBeforeLoading(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        builder.delayBeforeLoading(100);
        // Every decoded bitmap is scaled to exactly 100x100 without filtering, so frames that are
        // not square are stretched.
        builder.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                return Bitmap.createScaledBitmap(bitmap, 100, 100,
                        false);
            }
        });
        builder.displayer(new SimpleBitmapDisplayer());
        imageLoader.displayImage(visibleItems.get(position).uri.toString(),
                holder.thumbnail, builder.build());
        // A new listener is made on each bind; the final position it captures is this bind's
        // index.
        row.setOnClickListener(new View.OnClickListener() {

            ///
            /// Video click listener to pass video path to video player class
            ///
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoPlayer.class);
                // With CLEAR_TOP, if a VideoPlayer is already in the task, the activities above it
                // are closed and that instance is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The file path goes under "song", the same key that SongReadyListener uses for
                // VideoPlayer.
                intent.putExtra("song", visibleItems.get(position).path);
                context.startActivity(intent);
            }
        });
        // Rows alternate backgrounds: positions 0, 2, 4 get divider_1, and 1, 3, 5 get divider_2.
        if (position % 2 == 0) {
            row.setBackgroundResource(DrawableRes.divider_1);
        } else {
            row.setBackgroundResource(DrawableRes.divider_2);
        }
        // Concatenating with "" turns a null name or duration into the text "null" instead of
        // throwing.
        holder.nameView.setText(""
                + visibleItems.get(position).displayName);
        holder.durationView.setText(""
                + visibleItems.get(position).duration);
        return row;
    }
}
