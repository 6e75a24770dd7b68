/*
 * Opens ActivityTemplatePreview for a tapped lyrical template, sending the template as JSON and
 * marking it lyrical.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityLyricalVideoTemplate;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

public class LyricalTemplateClickListener implements View.OnClickListener {
    public final LyricalTemplateAdapter adapter;
    public final LyricalTemplateAdapter.LyricalTemplateViewHolder holder;

    public LyricalTemplateClickListener(LyricalTemplateAdapter lyricalTemplateAdapter, LyricalTemplateAdapter.LyricalTemplateViewHolder lyricalTemplateViewHolder) {
        this.adapter = lyricalTemplateAdapter;
        this.holder = lyricalTemplateViewHolder;
    }

    @Override
    public void onClick(View view) {
        LyricalTemplateAdapter.LyricalTemplateListener lyricalTemplateListener = this.adapter.listener;
        if (lyricalTemplateListener != null) {
            // Looked up at click time by the holder's adapter position. NO_POSITION (-1) makes get
            // throw.
            ModelVideoList modelVideoList = this.adapter.videos.get(this.holder.getAdapterPosition());
            // The listener must be a TemplateListener. Its activity is both the intent's context
            // and the launcher.
            ActivityLyricalVideoTemplate.TemplateListener templateListener = (ActivityLyricalVideoTemplate.TemplateListener) lyricalTemplateListener;
            Intent intent = new Intent(templateListener.activity, ActivityTemplatePreview.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a preview already sits in the task, the activities
            // above it are cleared rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Lyrical", true);
            // Gson writes the model's fields as JSON. The receiver must parse "video_object" back
            // into the same type.
            intent.putExtra("video_object", new Gson().toJson(modelVideoList));
            templateListener.activity.startActivity(intent);
        }
    }
}
