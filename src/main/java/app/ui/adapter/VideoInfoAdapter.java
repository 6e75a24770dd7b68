/*
 * Shows short videos as thumbnail cards, loading each item's thumbnail_original with Glide. A tap
 * goes to ShortVideoClickListener along with the position captured at bind time.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.videoinfo;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideoInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten on every bind, so it holds whichever item was bound last, not necessarily the
     * one on screen or the one tapped.
     */
    public videoinfo currentVideo;

    /**
     * The constructor replaces this empty list with its argument, which may be null. getItemCount
     * then reports 0.
     */
    public ArrayList<videoinfo> videoList = new ArrayList<>();

    public Activity activity;

    public VideoInfoListener listener;

    public interface VideoInfoListener {
    }

    @Override
    public int getItemCount() {
        if (this.videoList != null) {
            return this.videoList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoInfoViewHolder videoInfoViewHolder = (VideoInfoViewHolder) holder;
        this.currentVideo = this.videoList.get(position);
        Glide.with(this.activity).load(this.currentVideo.thumbnail_original).into(videoInfoViewHolder.thumbImage);
        // The position is fixed at bind time. It stays correct only while the list does not shift
        // without a rebind.
        videoInfoViewHolder.cardView.setOnClickListener(new ShortVideoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_* attributes are dropped and the
        // RecyclerView supplies default params.
        return new VideoInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.videolistitem, null));
    }

    public VideoInfoAdapter(Activity activity, VideoInfoListener listener, ArrayList<videoinfo> videoArrayList) {
        this.activity = activity;
        this.listener = listener;
        this.videoList = videoArrayList;
    }

    public class VideoInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public CardView cardView;

        public VideoInfoViewHolder(View view) {
            super(view);
            this.thumbImage = view.findViewById(R.id.thumbimage);
            this.cardView = view.findViewById(R.id.card_view);
        }
    }
}
