/*
 * Ad callback that, once the ad flow reports it has finished, opens the vertical short-video
 * player at the item index fixed when the callback was built.
 */
package app.video.listener;

import android.content.Intent;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoOpener;

import app.ads.AdManager;

public class OpenPlayerCallback implements AdManager.AdCallback {
    public final int position;
    public final ShortVideoOpener opener;

    public OpenPlayerCallback(ShortVideoOpener opener, int position) {
        this.opener = opener;
        this.position = position;
    }

    @Override
    public void onAdFinished() {
        // The vertical player opens only after the ad flow finishes. opener.outer supplies both
        // the context and startActivity.
        Intent intent = new Intent(opener.outer.activity, ActivityShortVideoVerticalPlayer.class);
        // Only the index goes to the new screen, as the int extra "position"; the video list
        // itself is not put in the intent.
        intent.putExtra("position", position);
        opener.outer.startActivity(intent);
    }
}
