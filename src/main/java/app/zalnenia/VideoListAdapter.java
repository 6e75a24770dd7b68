/*
 * Backs a list of VideoItem rows: each row shows a thumbnail loaded through Universal Image
 * Loader, the display name and the duration, and a tap opens VideoPlayer with the item's path.
 * Rows are recycled through a ViewHolder kept in the view's tag, and row backgrounds alternate by
 * position.
 */
package app.zalnenia;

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
import app.video.VideoItem;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class VideoListAdapter extends BaseAdapter {

    public final Context context;
    public ImageLoader imageLoader;
    public LayoutInflater inflater;
    /**
     * Both lists start as new lists holding the constructor's items, so later changes to the
     * caller's list do not show here; getCount, getItem and getView read only items.
     */
    public ArrayList<VideoItem> allItems = new ArrayList<VideoItem>();
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();

    /**
     * Holds a row's three child views so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        public ImageView thumbnail;
        public TextView fileName, duration;
    }

    public VideoListAdapter(Context context, ArrayList<VideoItem> items, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items.addAll(items);
        this.allItems.addAll(items);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The id is just the row position, so the third row has id 2.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder stored
        // as the tag; otherwise the holder stored earlier is reused.
        if (view == null) {
            view = this.inflater.inflate(LayoutIds.row_video, null);

            holder = new ViewHolder();
            holder.thumbnail = view.findViewById(ViewIds.image_preview);
            holder.fileName = view.findViewById(ViewIds.file_name);
            holder.duration = view.findViewById(ViewIds.duration);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Display options: thumbnails are scaled down to 100x100 before display.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.showImageForEmptyUri(0);
        options.cacheInMemory(true);
        options.showImageOnLoading(ColorRes.trans);
        options.cacheOnDisk(true);
        // Clearing the image view first keeps a recycled row from showing the previous item's
        // thumbnail while the new one loads.
        options.resetViewBeforeLoading(true);
        options.imageScaleType(ImageScaleType.EXACTLY);
        options.bitmapConfig(Bitmap.Config.ARGB_8888);
        options.delayBeforeLoading(100);
        options.postProcessor(new BitmapProcessor() {

            @Override
            public Bitmap process(Bitmap bitmap) {
                // With filtering off, a non-square frame is stretched to fit rather than cropped.
                return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            }
        });
        options.displayer(new SimpleBitmapDisplayer());

        imageLoader.displayImage(items.get(position).uri.toString(), holder.thumbnail, options.build());

        // The listener is set again on every bind because a recycled view still holds the listener
        // for its old position; position is final so the listener can capture it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoPlayer.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a VideoPlayer is already in the task, the
                // activities above it are closed instead of another player being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("song", items.get(position).path);
                context.startActivity(intent);
            }
        });

        // Even positions get divider_1 and odd ones get divider_2, so rows 0, 1, 2 use 1, 2, 1.
        if (position % 2 == 0) {
            view.setBackgroundResource(DrawableRes.divider_1);
        } else {
            view.setBackgroundResource(DrawableRes.divider_2);
        }

        // Appending to an empty string turns any value, null included, into text.
        holder.fileName.setText("" + items.get(position).displayName);
        holder.duration.setText("" + items.get(position).duration);
        return view;
    }
}
