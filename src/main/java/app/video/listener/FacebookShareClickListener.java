/*
 * Click listener that passes the current item's videourl to the player's downloadVideo with flag 1
 * and the Facebook package name and label.
 */
package app.video.listener;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class FacebookShareClickListener implements View.OnClickListener {
    public final ActivityShortVideoVerticalPlayer player;

    public FacebookShareClickListener(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // position is read at click time, so the share targets whichever item is current then.
        player.downloadVideo(player.videoList.get(player.position).videourl, 1, "com.facebook.katana", "Facebook");
    }
}
