/*
 * Supplies an adapter view with one text row per string. Rows are inflated from a layout and
 * reused through a holder kept in each view's tag, so a recycled row skips the view lookup.
 */
package app.velvara;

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

public class CompressListAdapter extends BaseAdapter {
    public ArrayList<String> items = new ArrayList<>();
    public LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public CompressListAdapter(Context context, ArrayList<String> list, int flag) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The strings are copied into the adapter's own list, so later changes to the caller's
        // list do not show here.
        this.items.addAll(list);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items shift.
        return position;
    }

    // Holds the text view of a recycled row
    public class CompressRowHolder {
        public TextView label;

        private CompressRowHolder() {
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CompressRowHolder holder;
        // A row is inflated only when no recycled view is passed in. Its holder goes into the tag
        // so that later reuse can cast it back.
        if (convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.belrotec_row_list, null);
            holder = new CompressRowHolder();
            holder.label = convertView.findViewById(ViewIds.textFormat);
            convertView.setTag(holder);
        } else {
            holder = (CompressRowHolder) convertView.getTag();
        }
        // A recycled row still shows its old text, so the label is set again for every position.
        holder.label.setText(this.items.get(position));
        return convertView;
    }
}
