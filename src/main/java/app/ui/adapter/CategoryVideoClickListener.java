/*
 * Opens the template preview for a tapped category video, passing the video as JSON along with a
 * lyrical flag.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityCategoryWiseListOfVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

public class CategoryVideoClickListener implements View.OnClickListener {
    public final CategoryVideoAdapter adapter;
    public final CategoryVideoAdapter.CategoryVideoViewHolder holder;

    public CategoryVideoClickListener(CategoryVideoAdapter categoryVideoAdapter, CategoryVideoAdapter.CategoryVideoViewHolder categoryVideoViewHolder) {
        this.adapter = categoryVideoAdapter;
        this.holder = categoryVideoViewHolder;
    }

    @Override
    public void onClick(View view) {
        CategoryVideoAdapter.CategoryVideoListener categoryVideoListener = this.adapter.listener;
        if (categoryVideoListener != null) {
            // The position is read at click time, so it follows inserts and removals since
            // binding. An unbound holder gives NO_POSITION (-1), for which get throws.
            ModelVideoList modelVideoList = this.adapter.videos.get(this.holder.getAdapterPosition());
            // The activity's static instance serves as context and launcher, so that field must be
            // set when a tap arrives.
            Intent intent = new Intent(ActivityCategoryWiseListOfVideo.instance, ActivityTemplatePreview.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Lyrical", true);
            // Gson writes the model's fields as JSON, and the receiver must parse "video_object"
            // back into the same type.
            intent.putExtra("video_object", new Gson().toJson(modelVideoList));
            ActivityCategoryWiseListOfVideo.instance.startActivity(intent);
        }
    }
}
