/*
 * Click listener that passes the current item's videourl to the player's downloadVideo with flag 1
 * and the WhatsApp package name and label.
 */
package app.video.listener;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class WhatsAppShareClickListener implements View.OnClickListener {
    public final ActivityShortVideoVerticalPlayer player;

    public WhatsAppShareClickListener(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // position is read at click time, so the share targets the item shown when tapped.
        player.downloadVideo(player.videoList.get(player.position).videourl, 1, "com.whatsapp", "Whatsapp");
    }
}
