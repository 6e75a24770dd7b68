/*
 * List adapter that shows videos as rows with a thumbnail, file name and duration, and opens
 * VideoPlayer with the row's path when a row is tapped. The constructor copies the given list into
 * allItems and visibleItems; count, items and rows come only from visibleItems, while allItems
 * keeps the full set. Rows reuse a view holder kept in the view tag, thumbnails load through
 * Universal Image Loader from each item's uri with memory and disk caching, and backgrounds
 * alternate by position.
 */
package g.m.a.collage;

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
import app.util.PathBuilder;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class VideoListAdapter extends BaseAdapter {
    public final Context context;
    public LayoutInflater inflater;

    public ImageLoader imageLoader;
    public ArrayList<VideoItem> allItems = new ArrayList<VideoItem>();
    public ArrayList<VideoItem> visibleItems = new ArrayList<VideoItem>();

    public VideoListAdapter(Context context, ArrayList<VideoItem> data, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // addAll copies the elements into this adapter's own lists, so later changes to the
        // caller's list do not show here.
        visibleItems.addAll(data);
        allItems.addAll(data);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        VideoViewHolder vh;
        // Only new rows look up their child views; recycled rows take the holder from the tag and
        // skip findViewById.
        if (view == null) {
            view = inflater.inflate(LayoutIds.row_video, null);
            vh = new VideoViewHolder();
            vh.thumbnail = view.findViewById(ViewIds.image_preview);
            vh.fileNameView = view.findViewById(ViewIds.file_name);
            vh.durationView = view.findViewById(ViewIds.duration);
            view.setTag(vh);
        } else {
            vh = (VideoViewHolder) view.getTag();
        }

        // Options are rebuilt on every call; resetViewBeforeLoading clears a recycled row's old
        // thumbnail, and the ColorRes.trans resource is shown while the new one loads.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.showImageForEmptyUri(0);
        options.cacheInMemory(true);
        options.showImageOnLoading(ColorRes.trans);
        options.cacheOnDisk(true);
        options.resetViewBeforeLoading(true);
        options.imageScaleType(ImageScaleType.EXACTLY);
        options.bitmapConfig(Bitmap.Config.ARGB_8888);
        options.delayBeforeLoading(100);
        // Every decoded thumbnail is scaled to 100 x 100 px without filtering and without keeping
        // its aspect ratio, so a 320 x 180 frame becomes a square.
        options.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            }
        });
        options.displayer(new SimpleBitmapDisplayer());
        imageLoader.displayImage(visibleItems.get(position).uri.toString(), vh.thumbnail, options.build());

        // The listener is replaced on each call, so a recycled row opens the video at its current
        // position rather than the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("song", visibleItems.get(position).path);
                context.startActivity(intent);
            }
        });

        // Even positions get divider_1 and odd ones divider_2, so rows 0, 2 and 4 share one
        // background.
        if (position % 2 == 0) {
            view.setBackgroundResource(DrawableRes.divider_1);
        } else {
            view.setBackgroundResource(DrawableRes.divider_2);
        }

        vh.fileNameView.setText(PathBuilder.newBuilder("").append(visibleItems.get(position).displayName).toString());
        vh.durationView.setText(PathBuilder.newBuilder("").append(visibleItems.get(position).duration).toString());

        return view;
    }

    /**
     * Keeps a row's three child views so getView can rebind them without searching the view tree
     * again.
     */
    public class VideoViewHolder {
        public ImageView thumbnail;
        public TextView fileNameView;
        public TextView durationView;
    }
}
