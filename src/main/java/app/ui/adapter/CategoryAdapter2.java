/*
 * RecyclerView adapter that shows one button per VideoCategoryData, labelled with the category's
 * name. Each button gets a background tile picked by row position from a repeating array. Rows are
 * inflated with data binding from row_category_home, and each button's click goes to a
 * VideoCategoryClickListener built from this adapter and the holder. The categories list is held
 * directly, so changes to it appear after the owner notifies the adapter.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.VideoCategoryData;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import app.ui.layout.binding.CategoryRowBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<VideoCategoryData> categories;
    public ClickListener listener;

    // Backgrounds cycle through these eight tiles (or the caller's) by row position
    public int[] categoryIcons = {R.drawable.btn_cat1, R.drawable.btn_cat2, R.drawable.btn_cat3, R.drawable.btn_cat4, R.drawable.btn_cat5, R.drawable.btn_cat6, R.drawable.btn_cat7, R.drawable.btn_cat8};


    public CategoryAdapter2(Activity activity, ArrayList<VideoCategoryData> categories, List<Integer> categoryIcons, ClickListener listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
        // A null list keeps the eight default tiles.
        if (categoryIcons != null) {
            // The caller's list is copied into a new array, so later changes to that list do not
            // change the tiles.
            this.categoryIcons = new int[categoryIcons.size()];
            for (int i = 0; i < categoryIcons.size(); i++) {
                this.categoryIcons[i] = categoryIcons.get(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        String categoryName = categories.get(position).getName();
        // The modulus repeats the tiles, so with the eight defaults position 10 gets index 2
        // (btn_cat3).
        holder.binding.categoryButton.setBackgroundResource(categoryIcons[position % categoryIcons.length]);
        holder.binding.categoryText.setText(categoryName);
        // A new listener is attached on each bind, replacing any set when this holder was bound to
        // an earlier row.
        holder.binding.categoryButton.setOnClickListener(new VideoCategoryClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return new CategoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_category_home, parent, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryRowBinding binding;

        public CategoryViewHolder(CategoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
    }
}
