/*
 * Adapter that shows a list of strings, one per row, in the textFormat view of the
 * belrotec_row_list layout. Items are copied into the adapter's own list at construction, so later
 * changes to the caller's list are not seen. Rows use the view-holder pattern: a recycled row
 * reuses the TextView stored in its tag instead of looking it up again.
 */
package app.belrotec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;

public class SplitSegmentAdapter extends BaseAdapter
{
    public LayoutInflater inflater;
    public ArrayList<String> items = new ArrayList<String>();

    @SuppressLint("WrongConstant")
    public SplitSegmentAdapter(Context context, ArrayList<String> list, int selectedPosition) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items.addAll(list);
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
        // Ids are plain positions, so an item's id changes if items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with a null parent, so the parent's layout parameters are not
            // applied to it.
            convertView = inflater.inflate(LayoutIds.belrotec_row_list, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(ViewIds.textFormat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(items.get(position));

        return convertView;
    }

    public class ViewHolder {
        public TextView textView;
    }
}
