/*
 * Media info listener that reacts the same way to every info event, whatever the what and extra
 * codes. It shares the MediaPlayer with its creator, turns on looping, fades the overlay out and
 * hides the player's progress layout.
 */
package app.video.listener;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final ActivityShortVideoVerticalPlayer player;
    public final MediaPlayer[] playerHolder;
    public final ImageView overlay;

    public VideoInfoListener(ActivityShortVideoVerticalPlayer player, MediaPlayer[] playerHolder, ImageView overlay) {
        this.player = player;
        this.playerHolder = playerHolder;
        this.overlay = overlay;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The one-element array is how the code that built this listener reaches the MediaPlayer
        // later; each event overwrites it.
        playerHolder[0] = mp;
        mp.setLooping(true);
        // The fade lasts 200 ms and ends at full transparency.
        overlay.animate().alpha(0).setDuration(200).start();

        // Any failure here, such as a null progressLayout, is printed and swallowed.
        try {
            player.progressLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false reports the info event as not handled.
        return false;
    }
}
