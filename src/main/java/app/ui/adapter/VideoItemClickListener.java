/*
 * Forwards a tap on a video-list row to the adapter's listener, when one is set.
 */
package app.ui.adapter;

import android.view.View;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;

    public VideoItemClickListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Uses the holder's live adapter position rather than a bind-time one, so a row that
            // moved since binding still reports the item it now shows.
            adapter.listener.onItemClick(holder.getAdapterPosition(), adapter.videos.get(holder.getAdapterPosition()));
        }
    }
}
