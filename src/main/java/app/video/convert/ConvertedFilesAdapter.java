/*
 * Backs a list view with its own copy of the given items and shows each one as text in a row
 * inflated from belrotec_row_list. Rows are recycled through a ViewHolder kept in the view tag, so
 * findViewById runs only when a new row is inflated.
 */
package app.video.convert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;

public class ConvertedFilesAdapter extends BaseAdapter {
    /**
     * The list is raw, but getView casts every element to CharSequence, so callers must pass
     * strings or other CharSequences or a ClassCastException follows.
     */
    public ArrayList items = new ArrayList();
    public LayoutInflater inflater;

    public ConvertedFilesAdapter(Context context, ArrayList data, int flags) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // addAll copies the element references once; later changes to the caller's list do not
        // reach the adapter.
        items.addAll(data);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means layout params on the row's root element are not
            // applied.
            convertView = this.inflater.inflate(LayoutIds.belrotec_row_list, null);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(ViewIds.textFormat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText((CharSequence) items.get(position));
        return convertView;
    }

    /**
     * Created only inside getView, where each inflated row gets one holder caching its label view.
     */
    public class ViewHolder {
        public TextView label;

        private ViewHolder() {
        }

    }
}
