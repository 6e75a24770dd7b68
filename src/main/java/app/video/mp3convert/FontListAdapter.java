/*
 * Backs a list of plain strings, one row per entry, with the highlight driven by the shared static
 * AppUtils.selectedPosition rather than by the list itself. Because getView reads that field on
 * every call, the highlight follows it whenever rows are redrawn. Each row is inflated anew and
 * its label styled as pressed or normal.
 */
package app.video.mp3convert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.bridge.AppUtils;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;

/**
 * Adapter for a list of names in which the row at position AppUtils.selectedPosition is drawn as selected.
 */
@SuppressLint("WrongConstant")
public class FontListAdapter extends BaseAdapter {
    public ArrayList<String> mItems;
    public LayoutInflater mInflater;

    public FontListAdapter(Context context, ArrayList<String> items) {
        mItems = items;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        // Item ids are just positions, so they do not stay with an entry if mItems changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the holder set as
        // the tag is read straight back below.
        View v = mInflater.inflate(LayoutIds.videotomp3_fontlistitem, null);
        FontItemHolder viewHolder = new FontItemHolder();
        viewHolder.label = v.findViewById(ViewIds.Text);
        viewHolder.icon = v.findViewById(ViewIds.selected);
        viewHolder.frame = v.findViewById(ViewIds.font_item_view);
        v.setTag(viewHolder);
        FontItemHolder holder = (FontItemHolder) v.getTag();
        holder.label.setText(mItems.get(position));
        // The selected row gets the pressed background with white text; every other row gets the
        // normal background with green text.
        if (AppUtils.selectedPosition == position) {
            holder.label.setBackgroundResource(DrawableRes.bg_round_press);
            holder.label.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.label.setBackgroundResource(DrawableRes.bg_round);
            holder.label.setTextColor(Color.parseColor("#0f9d58"));
        }
        return v;
    }

    public class FontItemHolder {
        public FrameLayout frame;
        public ImageView icon;
        public TextView label;
    }
}
