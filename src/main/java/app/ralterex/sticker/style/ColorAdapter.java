/*
 * Backs a Gallery of colour swatches, one square view per entry in colors, and outlines the swatch
 * at selectedPosition. setSelectedPosition stores the new index and calls notifyDataSetChanged.
 * That makes the Gallery call getView again, so the outline moves to the new swatch.
 */
package app.ralterex.sticker.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import java.util.List;

/**
 * Colour swatches for a Gallery; the selected one is outlined.
 */
public class ColorAdapter extends BaseAdapter {
    public final Context context;
    public final List<Integer> colors;
    /**
     * An index into colors; a value outside 0 to size minus 1 simply leaves every swatch without
     * an outline.
     */
    public int selectedPosition;

    public ColorAdapter(Context context, List<Integer> colors, int selectedPosition) {
        this.context = context;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Swatches are 40 dp squares. Example: at density 2 a swatch is 80 px, and the selected
        // one gets an 80 / 10 = 8 px grey stroke.
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        // A fresh View is built on every call and convertView is never reused, so a stroke from an
        // earlier selection cannot carry over to another swatch.
        View swatch = new View(context);
        swatch.setLayoutParams(new Gallery.LayoutParams(size, size));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colors.get(position));
        if (position == selectedPosition) {
            shape.setStroke(size / 10, Color.GRAY);
        }
        swatch.setBackground(shape);
        return swatch;
    }
}
