/*
 * Lists font names as rows of text, each drawn in its own font, and looks up the typeface through
 * FontProvider every time a row is bound. Rows are plain TextViews built in code, so no layout is
 * inflated. The holder's only field is that same TextView. names and the provider's list are
 * separate, so the caller must pass names the provider can resolve.
 */
package app.ralterex.sticker.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per font, its name written in that font.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public final Context context;
    public final List<String> names;
    public final FontProvider fontProvider;

    public static class FontHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FontHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    public FontAdapter(Context context, List<String> names, FontProvider fontProvider) {
        this.context = context;
        this.names = names;
        this.fontProvider = fontProvider;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        name.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // setTextSize with one argument is in sp, while setPadding takes raw pixels, so the
        // padding does not scale with density.
        name.setTextSize(20);
        name.setPadding(24, 16, 24, 16);
        return new FontHolder(name);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        holder.name.setText(names.get(position));
        // The typeface is fetched from the provider on each bind rather than stored in the holder.
        holder.name.setTypeface(fontProvider.getTypeface(names.get(position)));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
