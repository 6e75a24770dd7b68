/*
 * Adapter that shows each frame drawable id as a square image cell. The constructor reads the
 * screen width from the host activity's default display, and getView sizes each newly inflated
 * cell to a third of that width. getItem returns null and getItemId returns 0 for every position,
 * so click handlers must work from the position alone.
 */
package g.m.a.collage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalneza.allvideoeditor.videocollage.ListCollageAndMyAlbumActivity;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public class FrameGridAdapter extends BaseAdapter {

    public Context context;
    public final int[] frameIds;
    public int cellSize;

    public FrameGridAdapter(Context context, int[] frameIds) {
        this.context = context;
        this.frameIds = frameIds;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((ListCollageAndMyAlbumActivity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        cellSize = displayMetrics.widthPixels;
    }

    @Override
    public int getCount() {
        return frameIds.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View cellView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only freshly inflated cells get their size. A reused convertView keeps its size and gets
        // this position's image.
        if (convertView == null) {
            cellView = inflater.inflate(LayoutIds.row_frame_select, null);
            ImageView imageView = cellView.findViewById(ViewIds.grid_image);
            LinearLayout mainView = cellView.findViewById(ViewIds.lnr_main);
            // Integer division drops the remainder: a 1080 px wide screen gives 360 px cells, a
            // 1000 px one gives 333 px.
            mainView.getLayoutParams().width = cellSize / 3;
            mainView.getLayoutParams().height = cellSize / 3;
            imageView.setImageResource(frameIds[position]);

        } else {
            cellView = convertView;
            ((ImageView) cellView.findViewById(ViewIds.grid_image)).setImageResource(frameIds[position]);
        }

        return cellView;
    }
}
