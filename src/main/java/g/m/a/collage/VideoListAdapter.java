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
import common.util.PathBuilder;

import java.util.ArrayList;

/**
 * allItems keeps the full list. Every position used here indexes visibleItems.
 */
public class VideoListAdapter extends BaseAdapter {
    public final Context context;
    public LayoutInflater inflater;

    public g.n.a.b.d_2 imageOptions;
    public ArrayList<VideoItem> allItems = new ArrayList<VideoItem>();
    public ArrayList<VideoItem> visibleItems = new ArrayList<VideoItem>();

    public VideoListAdapter(Context context, ArrayList<VideoItem> data, g.n.a.b.d_2 imageOptions) {
        this.context = context;
        this.imageOptions = imageOptions;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both lists copy the item references, so later changes to the data list do not change
        // which items appear here.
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
        if (view == null) {
            // Inflating with a null parent drops the layout params of the row's root.
            view = inflater.inflate(LayoutIds.row_video, null);
            vh = new VideoViewHolder();
            vh.thumbnail = (ImageView) view.findViewById(ViewIds.image_preview);
            vh.fileNameView = (TextView) view.findViewById(ViewIds.file_name);
            vh.durationView = (TextView) view.findViewById(ViewIds.duration);
            view.setTag(vh);
        } else {
            vh = (VideoViewHolder) view.getTag();
        }

        // The image options are rebuilt on every bind.
        g.n.a.b.c_2.b_2 options = new g.n.a.b.c_2.b_2();
        options.b = 0;
        options.h = true;
        options.a = ColorRes.trans;
        options.i = true;
        options.g_3 = true;
        options.j = g.n.a.b.m.d_2.EXACTLY;
        options.a(Bitmap.Config.ARGB_8888);
        options.l = 100;
        options.p = new g.n.a.b.s.a() {
            @Override
            public Bitmap a(Bitmap bitmap) {
                // The result is always 100x100 whatever the source aspect ratio. Passing false
                // skips bilinear filtering.
                return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            }
        };
        options.c(new g.n.a.b.o.c_2());
        imageOptions.e(visibleItems.get(position).uri.toString(), vh.thumbnail, options.b());

        // The listener is reattached on every bind, so a recycled row opens the item at its
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, VideoPlayer.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("song", visibleItems.get(position).path);
                context.startActivity(i);
            }
        });

        // Backgrounds alternate by position: even rows get divider_1 and odd rows divider_2.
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
     * The holder caches the three child views, so recycled rows skip findViewById.
     */
    public class VideoViewHolder {
        public ImageView thumbnail;
        public TextView fileNameView;
        public TextView durationView;
    }
}
