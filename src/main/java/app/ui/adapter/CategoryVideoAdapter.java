/*
 * Binds category videos into rows sized from the screen width and each video's aspect ratio, with
 * a hot or new badge tinted from a fixed color table. Binding the last row drives paging: the
 * listener is cast to ActivityCategoryWiseListOfVideo and, if that activity reports more videos,
 * it is asked to load the next batch. Clicks go to CategoryVideoClickListener, which looks up the
 * video by the holder's current adapter position in the same list the adapter holds.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityCategoryWiseListOfVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import app.ads.bridge.AppUtils;
import app.ui.layout.binding.VideoRowBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Twelve color ints used as badge tints. Rows cycle through them by position modulo the list
     * size.
     */
    public static final List<Integer> colors = Arrays.asList(-16732441, -589767, -539392, -5563878, -4361542, -1012819, -566180, -40820, -11873182, -11724117, -7202133, -18611);
    public Context context;
    /**
     * This is an empty interface, used only as a handle. onBindViewHolder casts it to the activity
     * for paging, and CategoryVideoClickListener does nothing on a tap when it is null.
     */
    public CategoryVideoListener listener;
    public ArrayList<ModelVideoList> videos;

    public class CategoryVideoViewHolder extends RecyclerView.ViewHolder {
        public VideoRowBinding binding;

        public CategoryVideoViewHolder(VideoRowBinding videoRowBinding) {
            super(videoRowBinding.getRoot());
            this.binding = videoRowBinding;
        }
    }

    public interface CategoryVideoListener {
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryVideoViewHolder holder = (CategoryVideoViewHolder) viewHolder;
        // Reaching the last item loads more videos when available.
        if (this.videos.size() - 1 == position) {
            // The cast requires the listener to be this activity. Any other implementation throws
            // ClassCastException here.
            ActivityCategoryWiseListOfVideo activity = (ActivityCategoryWiseListOfVideo) this.listener;
            if (activity.hasMore) {
                activity.loadVideos(false, activity.sortOrder, false);
            }
        }
        ModelVideoList video = this.videos.get(position);
        holder.binding.title.setText(video.getTitle());
        // Half the screen width minus AppUtils.dpToPx(8.0). On a 1080 px wide screen that is 540 minus
        // AppUtils.dpToPx(8.0).
        int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - AppUtils.dpToPx(8.0d);
        // The height keeps the video's aspect ratio: a 720x1280 video gives 1280 * (width -
        // AppUtils.dpToPx(5.0)) / 720. Integer division truncates, and a video width of 0 throws
        // ArithmeticException.
        holder.binding.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(width, (video.getHeight() * (width - AppUtils.dpToPx(5.0d))) / video.getWidth()));
        // Example: with 12 colors, position 25 uses index 1 and position 12 wraps back to index 0.
        int colorIndex = position % colors.size();
        // Hot is checked first, so a video flagged both hot and new takes this branch and shows
        // only hotBadge. A video that is new but not hot shows both views. In both cases hotBadge
        // gets this position's tint.
        if (video.getIsHot()) {
            holder.binding.hotBadge.setVisibility(View.VISIBLE);
            holder.binding.newBadge.setVisibility(View.GONE);
            holder.binding.hotBadge.setColorFilter(colors.get(colorIndex).intValue());
        } else if (video.getIsNew()) {
            holder.binding.hotBadge.setVisibility(View.VISIBLE);
            holder.binding.newBadge.setVisibility(View.VISIBLE);
            holder.binding.hotBadge.setColorFilter(colors.get(colorIndex).intValue());
        } else {
            // Both views are reset explicitly because a recycled holder may still show a badge
            // from an earlier row.
            holder.binding.hotBadge.setVisibility(View.GONE);
            holder.binding.newBadge.setVisibility(View.GONE);
        }
        Glide.with(this.context).load(video.getThumbUrl()).into(holder.binding.thumbnail);
        // A new listener is built on each bind. It keeps the holder rather than the position, so
        // the tapped item is resolved at click time.
        holder.binding.rootLayout.setOnClickListener(new CategoryVideoClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        return new CategoryVideoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_video_list, parent, false));
    }

    /**
     * The list is kept by reference, not copied, so items the caller appends appear only after the
     * adapter is notified.
     */
    public CategoryVideoAdapter(ArrayList<ModelVideoList> arrayList, Context context, CategoryVideoListener categoryVideoListener) {
        this.context = context;
        this.videos = arrayList;
        this.listener = categoryVideoListener;
    }
}
