/*
 * Shows category titles in a RecyclerView, each with one of eight background drawables chosen by
 * its row index. Tapping a title hands this adapter and the row position to CategoryClickListener.
 * That listener later reads the category name back from this adapter's categories list and uses
 * its activity field.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.TeluguCategory;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<TeluguCategory> categories;
    public Activity activity;
    /**
     * Backgrounds cycle through these eight entries, indexed by position % 8 during binding.
     */
    public int[] CAT_ICONS = {R.drawable.btn_cat1, R.drawable.btn_cat2, R.drawable.btn_cat3, R.drawable.btn_cat4, R.drawable.btn_cat5, R.drawable.btn_cat6, R.drawable.btn_cat7, R.drawable.btn_cat8};

    public CategoryAdapter(Activity activity, ArrayList<TeluguCategory> categories) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return (this.categories != null) ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder myViewHolder = (CategoryViewHolder) holder;
        final TeluguCategory currentItem = categories.get(position);
        myViewHolder.txt_category_title.setText(currentItem.getCategory());
        // Row 10 gets 10 % 8 = 2, the third drawable, so the pattern repeats every eight rows; the
        // index stays in range only while the array keeps eight entries.
        myViewHolder.txt_category_title.setBackgroundResource(CAT_ICONS[(position % 8)]);

        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous row.
        myViewHolder.txt_category_title.setOnClickListener(new CategoryClickListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_kimematsre_category, null);

        return new CategoryViewHolder(itemView);
    }

    /**
     * Holds the single title view, which also serves as the tap target.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_category_title;

        public CategoryViewHolder(View view) {
            super(view);
            txt_category_title = view.findViewById(R.id.text_category_title);
        }
    }

}
