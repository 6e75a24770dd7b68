/*
 * Click listener that toggles a VideoView between playing and paused and animates an overlay image
 * to match.
 */
package app.video.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class PlayPauseClickListener implements View.OnClickListener {
    public final ActivityShortVideoVerticalPlayer player;
    public final VideoView videoView;
    public final ImageView overlay;

    public PlayPauseClickListener(ActivityShortVideoVerticalPlayer player, VideoView videoView, ImageView overlay) {
        this.player = player;
        this.videoView = videoView;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Pausing fades the overlay to full opacity and resuming fades it to transparent, so the
        // overlay's visibility tracks the paused state. The check uses isPlaying at click time, so
        // each click flips the current state.
        if (videoView.isPlaying()) {
            overlay.animate().alpha(1.0f).start();
            videoView.pause();
        } else {
            overlay.animate().alpha(0.0f).start();
            videoView.start();
        }
    }
}
