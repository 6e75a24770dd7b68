/*
 * Shows videos as rows with a thumbnail, name and duration. A tap sends the chosen file path to
 * one of several editing screens, selected by the static PendingMediaInfo.index. The constructor
 * copies the items into allItems and visibleItems, and every lookup uses visibleItems. Rows are
 * recycled through a ViewHolder kept in the tag. Thumbnails are loaded from each item's uri by the
 * supplied ImageLoader, with per-row options that scale each decoded bitmap to 100x100. The tool
 * is chosen when the row is tapped, not when it is bound.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;
import com.zalneza.allvideoeditor.brinomex.BrinoMex;
import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;
import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;
import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;
import com.zalneza.allvideoeditor.videoconverter.VideoConverteractivity;
import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;
import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;
import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;
import com.zalneza.allvideoeditor.elreto.ElreToActivity;
import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;
import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;
import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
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
public class VideoPickAdapter extends BaseAdapter {

    /**
     * Caches the row's three child views so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView durationView;
    }

    // Objects initialization
    public final Context context;
    public ArrayList<VideoItem> allItems = new ArrayList<>();
    /**
     * The list behind getCount, getItem, getView and the click handler.
     */
    public ArrayList<VideoItem> visibleItems = new ArrayList<>();
    public LayoutInflater inflater;
    public ImageLoader imageLoader;

    ///
    /// Method to add video list in adapter
    ///

    public VideoPickAdapter(Context c, ArrayList<VideoItem> videos, ImageLoader loader) {
        context = c;
        imageLoader = loader;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copies the items, so the adapter does not see later changes to the caller's list.
        visibleItems.addAll(videos);
        allItems.addAll(videos);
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
        // The position serves as the id, so ids follow list order only.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // A null convertView means a new row with a new holder; otherwise the holder is taken from
        // the tag set here.
        if (convertView == null) {
            v = inflater.inflate(LayoutIds.row_video, null);
            holder = new ViewHolder();
            holder.thumbnail = v.findViewById(ViewIds.image_preview);
            holder.nameView = v.findViewById(ViewIds.file_name);
            holder.durationView = v.findViewById(ViewIds.duration);
            v.setTag(holder);
        } else
            holder = (ViewHolder) v.getTag();

        // Fresh options on every bind: exact scaling, a transparent placeholder, caching,
        // ARGB_8888 bitmaps and a 100 ms delay.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.showImageForEmptyUri(0);
        builder.showImageOnLoading(ColorRes.trans);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // Clearing the view before loading keeps a recycled row from showing the previous
        // thumbnail.
        builder.resetViewBeforeLoading(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        builder.delayBeforeLoading(100);
        // Scales every bitmap to 100x100 without filtering, so non-square frames are stretched.
        builder.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            }
        });
        builder.displayer(new SimpleBitmapDisplayer());
        imageLoader.displayImage(visibleItems.get(position).uri.toString(), holder.thumbnail, builder.build());
        // One listener per bind; the captured final position selects this row's item when it is
        // tapped.
        v.setOnClickListener(new View.OnClickListener() {

            ///
            /// Video click listener to pass video path to the selected tool
            ///
            ///
            @Override
            public void onClick(View view) {
                // Each tool reads the path under its own extra key ("path", "videouri",
                // "videopath"), so these must match the receiving activities. An index with no
                // tool here makes the click do nothing.
                int action = PendingMediaInfo.index;// 1 for cutter, 2 for compressor, 3 for mp3 converter, 4 for slow motion, 5 fast motion, 6 converter, 8 crop, 9 mute, 10 reverse, 11 rotate, 13 splitter, 14 crop/flip/rotate/mirror, 15 text and stickers.

                // PendingMediaInfo.index is read on each tap, so if it changes after binding, the
                // newer value picks the tool.
                if (action == 1) {
                    Intent intent = new Intent(context, BrinoMex.class);
                    // Only the cutter and compressor branches set CLEAR_TOP; the other branches
                    // start their screen without flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("path", visibleItems.get(position).path);
                    context.startActivity(intent);
                }
                else if (action == 2){
                    Intent intent = new Intent(context, VideoCompressor.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);

                }else if (action == 3){
                    Intent intent = new Intent(context, VideoToMP3ConverterActivity.class);
                    // The mp3 converter gets the path in a Bundle, which putExtras merges into the
                    // intent's extras under "videopath".
                    Bundle bundle = new Bundle();
                    bundle.putString("videopath", visibleItems.get(position).path);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }else if (action == 4){
                    Intent intent = new Intent(context, SlowMotionVideoActivity.class);
                    // Slow motion and fast motion both read the path under "videofilename".
                    intent.putExtra("videofilename", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 5){
                    Intent intent = new Intent(context, CalsaRelVideoActivity.class);
                    intent.putExtra("videofilename", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 6){
                    Intent intent = new Intent(context, VideoConverteractivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 9){
                    Intent intent = new Intent(context, VideoMuteActivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 10){
                    Intent intent = new Intent(context, VideoReverseActivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 11){
                    Intent intent = new Intent(context, FenviTixActivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 8){
                    Intent intent = new Intent(context, VideoCropActivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 13){
                    Intent intent = new Intent(context, VideoSplitterActivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 14){
                    Intent intent = new Intent(context, ElreToActivity.class);
                    intent.putExtra("videouri", visibleItems.get(position).path);
                    context.startActivity(intent);
                }else if (action == 15){
                    // Text and stickers uses the "path" key, the same as the cutter.
                    Intent intent = new Intent(context, RalteRexActivity.class);
                    intent.putExtra("path", visibleItems.get(position).path);
                    context.startActivity(intent);
                }

            }
        });
        // Backgrounds alternate, divider_1 for even positions and divider_2 for odd ones.
        if (position % 2 == 0) {
            v.setBackgroundResource(DrawableRes.divider_1);
        } else {
            v.setBackgroundResource(DrawableRes.divider_2);
        }
        // Concatenating with "" shows a null name or duration as the text "null" instead of
        // throwing.
        holder.nameView.setText("" + visibleItems.get(position).name);
        holder.durationView.setText("" + visibleItems.get(position).duration);
        return v;
    }
}
