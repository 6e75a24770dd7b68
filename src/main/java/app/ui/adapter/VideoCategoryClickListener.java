/*
 * Opens ActivityCategoryWiseListOfVideo for a category tapped in CategoryAdapter2, passing the
 * category object as an intent extra.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.VideoCategoryData;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityCategoryWiseListOfVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityLyricalVideoTemplate;

public class VideoCategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter2 adapter;
    public final CategoryAdapter2.CategoryViewHolder holder;

    public VideoCategoryClickListener(CategoryAdapter2 categoryAdapter, CategoryAdapter2.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter2.ClickListener clickListener = this.adapter.listener;
        if (clickListener != null) {
            // Resolved at click time from the holder. NO_POSITION (-1) makes get throw.
            VideoCategoryData category = this.adapter.categories.get(this.holder.getAdapterPosition());
            // The listener must be ActivityLyricalVideoTemplate.CategoryListener. Its activity is
            // the context that starts the list screen.
            ActivityLyricalVideoTemplate.CategoryListener categoryListener = (ActivityLyricalVideoTemplate.CategoryListener) clickListener;
            // For this putExtra overload, VideoCategoryData must be Serializable or Parcelable.
            // The "categoryObject" key must match the one read on the receiving side.
            categoryListener.activity.startActivity(new Intent(categoryListener.activity, ActivityCategoryWiseListOfVideo.class).putExtra("categoryObject", category));
        }
    }
}
