/*
 * Click listener that passes the current item's videourl to the player's downloadVideo with flag 1
 * and the Instagram package name and label.
 */
package app.video.listener;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class InstagramShareClickListener implements View.OnClickListener {
    public final ActivityShortVideoVerticalPlayer player;

    public InstagramShareClickListener(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up at click time, so an out-of-range position throws here.
        player.downloadVideo(player.videoList.get(player.position).videourl, 1, "com.instagram.android", "Instagram");
    }
}
