/*
 * Prepared listener that hides the player's progress layout as soon as the media is ready.
 */
package app.video.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityShortVideoVerticalPlayer player;

    public VideoPreparedListener(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Any exception, such as a null progressLayout, is printed and swallowed, so it never
        // escapes the prepare callback.
        try {
            player.progressLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
