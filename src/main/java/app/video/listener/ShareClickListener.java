/*
 * Click listener that passes the current item's videourl to the player's downloadVideo with flag 1
 * and empty package and label strings.
 */
package app.video.listener;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class ShareClickListener implements View.OnClickListener {
    public final ActivityShortVideoVerticalPlayer player;

    public ShareClickListener(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.downloadVideo(player.videoList.get(player.position).videourl, 1, "", "");
    }
}
