/*
 * Opens the overflow popup for a video row, anchored to that row's more button. The Video is
 * fetched from the adapter at tap time through the bind-time position. It is then passed, together
 * with this listener, to VideoMenuItemListener, which reads the adapter and the position back from
 * it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.Video;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

public class ShowMenuClickListener implements View.OnClickListener {
    public final MixedVideoAdapter adapter;
    public final int position;
    public final MixedVideoAdapter.VideoHolder holder;

    public ShowMenuClickListener(MixedVideoAdapter adapter, int position, MixedVideoAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Video video = (Video) adapter.items.get(position);

        PopupMenu popup = new PopupMenu(adapter.activity, holder.moreButton);
        popup.inflate(R.menu.song_menu_share);
        popup.setOnMenuItemClickListener(new VideoMenuItemListener(this, video));
        popup.show();
    }
}
