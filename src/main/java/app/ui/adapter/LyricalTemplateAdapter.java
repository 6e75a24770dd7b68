/*
 * Binds lyrical video templates into home-style rows, with a tinted new badge on new items. Paging
 * is driven from binding: when the last row binds, the listener is cast to
 * ActivityLyricalVideoTemplate.TemplateListener, and its activity loads more templates if it
 * reports more. Clicks go to LyricalTemplateClickListener, which makes the same cast to reach the
 * activity.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityLyricalVideoTemplate;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import app.ui.layout.binding.AbstractRowVideoListFullBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LyricalTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same twelve tint colors as CategoryVideoAdapter, cycled by position.
     */
    public static final List<Integer> colors = Arrays.asList(-16732441, -589767, -539392, -5563878, -4361542, -1012819, -566180, -40820, -11873182, -11724117, -7202133, -18611);
    public Context context;
    /**
     * This is an empty interface used as a handle. Paging and clicks both cast it to
     * TemplateListener, and a null listener makes taps do nothing.
     */
    public LyricalTemplateListener listener;
    public ArrayList<ModelVideoList> videos;

    public class LyricalTemplateViewHolder extends RecyclerView.ViewHolder {
        public AbstractRowVideoListFullBinding binding;

        public LyricalTemplateViewHolder(AbstractRowVideoListFullBinding abstractRowVideoListFullBinding) {
            super(abstractRowVideoListFullBinding.getRoot());
            this.binding = abstractRowVideoListFullBinding;
        }
    }

    public interface LyricalTemplateListener {
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LyricalTemplateViewHolder holder = (LyricalTemplateViewHolder) viewHolder;
        // Reaching the last item loads more templates when available.
        if (this.videos.size() - 1 == position) {
            // The listener must be a TemplateListener, otherwise this throws ClassCastException.
            // Its activity field gives access to hasMore and loadTemplates.
            ActivityLyricalVideoTemplate template = ((ActivityLyricalVideoTemplate.TemplateListener) this.listener).activity;
            if (template.hasMore) {
                template.loadTemplates(true);
            }
        }
        ModelVideoList video = this.videos.get(position);
        holder.binding.tvVideoName.setText(video.getTitle());
        // The row layout also holds a view-all block. This adapter always shows the video card and
        // hides that block, and sets both on every bind because rows are recycled.
        holder.binding.cvVideoList.setVisibility(View.VISIBLE);
        holder.binding.llViewAll.setVisibility(View.GONE);
        // Example: with 12 colors, position 14 uses index 2.
        int colorIndex = position % colors.size();
        // New templates show both badge views, the back one with a tint from the color table.
        // Other templates hide both badge views.
        if (video.getIsNew()) {
            holder.binding.ivNew.setVisibility(View.VISIBLE);
            holder.binding.ivBackNewHot.setVisibility(View.VISIBLE);
            holder.binding.ivBackNewHot.setColorFilter(colors.get(colorIndex).intValue());
        } else {
            holder.binding.ivBackNewHot.setVisibility(View.GONE);
            holder.binding.ivNew.setVisibility(View.GONE);
        }
        Glide.with(this.context).load(video.getThumbUrl()).into(holder.binding.videoListThumb);
        // A listener is built on each bind. It holds the holder, so the clicked item is looked up
        // at click time.
        holder.binding.cvVideoList.setOnClickListener(new LyricalTemplateClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses row_video_home with attachToRoot false, so the RecyclerView attaches the row
        // itself.
        return new LyricalTemplateViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_video_home, parent, false));
    }

    /**
     * The list is kept by reference. Templates the activity appends need a notify call to appear.
     */
    public LyricalTemplateAdapter(ArrayList<ModelVideoList> arrayList, Context context, LyricalTemplateListener lyricalTemplateListener) {
        this.context = context;
        this.videos = arrayList;
        this.listener = lyricalTemplateListener;
    }
}
