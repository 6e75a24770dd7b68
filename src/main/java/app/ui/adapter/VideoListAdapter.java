/*
 * Shows ModelVideoList thumbnails in data-bound rows and reports two events to a
 * VideoListListener. A row tap is reported through VideoItemClickListener. Reaching the last row
 * is reported while that row is being bound. The caller supplies both the list and the listener,
 * and the adapter only reads the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import app.ui.layout.binding.AbstractRowVideoListBinding;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    public VideoListListener listener;
    public ArrayList<ModelVideoList> videos;

    public VideoListAdapter(ArrayList<ModelVideoList> videos, Context context, VideoListListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // With 20 videos, binding position 19 calls onLastItemReached, and it does so on every
        // bind of that row, so the listener must accept repeated calls; unlike the click path,
        // this call needs a non-null listener.
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        //call load more fun
        if ((videos.size() - 1) == position)
            listener.onLastItemReached();

        final ModelVideoList video = videos.get(position);

        //load video thumbnail
        Glide.with(context).load(video.getThumbUrl()).into(holder.binding.videoListThumb);

        //set item click
        holder.binding.rootLayout.setOnClickListener(new VideoItemClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through data binding returns the generated binding, which holds the thumbnail
        // and root layout views used during binding.
        AbstractRowVideoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.row_telugu_video_list, parent, false);
        return new VideoViewHolder(binding);
    }

    /**
     * Implemented by the screen that owns the list; onItemClick receives the current position and
     * the ModelVideoList at that position.
     */
    public interface VideoListListener {
        void onItemClick(int position, ModelVideoList video);

        void onLastItemReached();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public AbstractRowVideoListBinding binding;

        public VideoViewHolder(AbstractRowVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
