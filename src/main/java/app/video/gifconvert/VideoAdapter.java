/*
 * Backs a list of video items using the same row layout and thumbnail loading as the GIF list. A
 * tap sends the item's path to one of two screens, chosen by the static PendingMediaInfo.index at
 * tap time: 7 opens video-to-image, 12 opens video-to-GIF, and any other value makes the tap do
 * nothing. items and allItems start as equal copies of the supplied list, and only items is used
 * for counting, lookup and rows.
 */
package app.video.gifconvert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;
import com.zalneza.allvideoeditor.videotoimg.VideoToImageActivity;

import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.ViewIds;
import app.video.VideoItem;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class VideoAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<VideoItem> allItems = new ArrayList<VideoItem>();
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    public LayoutInflater inflater;
    public ImageLoader imageLoader;

    /**
     * Copies the elements into the adapter's own lists, so later adds or removes on the caller's
     * list are not reflected here.
     */
    public VideoAdapter(Context context, ArrayList<VideoItem> items, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items.addAll(items);
        this.allItems.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and follow the row, not the item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder = null;
        // New rows are inflated and their child views cached in a holder on the tag; recycled rows
        // skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.row_video, null);
            holder = new VideoViewHolder();
            holder.preview = convertView.findViewById(ViewIds.image_preview);
            holder.fileName = convertView.findViewById(ViewIds.file_name);
            holder.duration = convertView.findViewById(ViewIds.duration);
            convertView.setTag(holder);
        } else
            holder = (VideoViewHolder) convertView.getTag();

        // Rebuilt on every bind. Resetting the view and showing the transparent placeholder hides
        // a recycled row's previous thumbnail during the 100 ms delay and the load.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.showImageForEmptyUri(0);
        options.cacheInMemory(true);
        options.showImageOnLoading(ColorRes.trans);
        options.cacheOnDisk(true);
        options.resetViewBeforeLoading(true);
        options.imageScaleType(ImageScaleType.EXACTLY);
        options.bitmapConfig(Bitmap.Config.ARGB_8888);
        options.delayBeforeLoading(100);
        // thumbnails are scaled down to 100x100
        options.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bmp) {
                // Width and height are both fixed at 100, so the frame's aspect ratio is not kept,
                // and no filtering is applied.
                return Bitmap.createScaledBitmap(bmp, 100, 100, false);
            }
        });
        options.displayer(new SimpleBitmapDisplayer());
        imageLoader.displayImage(items.get(position).uri.toString(),
                holder.preview,
                options.build());



        // Set again on every bind, so the captured position always matches the item now in this
        // row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is read when the row is tapped, not when it is bound, so changing it later
                // changes where existing rows lead. The two screens expect the path under
                // different extra keys, "videouri" and "videoPath".
                if(PendingMediaInfo.index==7){
                    Intent intent=new Intent(context, VideoToImageActivity.class);
                    intent.putExtra("videouri",items.get(position).path);
                    context.startActivity(intent);
                }else if(PendingMediaInfo.index==12){
                    Intent intent=new Intent(context, VideoToGIFActivity.class);
                    intent.putExtra("videoPath",items.get(position).path);
                    context.startActivity(intent);
                }

            }
        });

        //set colors
        if(position%2==0)
            convertView.setBackgroundResource(DrawableRes.divider_1);
        else
            convertView.setBackgroundResource(DrawableRes.divider_2);

        // Unlike the GIF list, displayName is shown as stored, without stripping directory parts.
        holder.fileName.setText(""+items.get(position).displayName);
        holder.duration.setText(""+items.get(position).duration);
        return convertView;
    }

    /**
     * Caches the three child views of a row so each rebind can set them directly.
     */
    public class VideoViewHolder {
        public ImageView preview;
        public TextView duration;
        public TextView fileName;
    }
}
