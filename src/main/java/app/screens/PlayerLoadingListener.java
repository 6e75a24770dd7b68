package app.screens;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityPreviewOfCreatedVideo;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Handles the player's buffer state to show/hide the ProgressBar.
 */
public class PlayerLoadingListener implements Player.EventListener {
    public final ActivityPreviewOfCreatedVideo activity;

    public PlayerLoadingListener(ActivityPreviewOfCreatedVideo activity) {
        this.activity = activity;
    }

    /**
     * Any state other than STATE_BUFFERING uses INVISIBLE, not GONE, so the bar keeps its layout space.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Show loading while buffering
        activity.binding.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Errors leave the progress bar as it is.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }
}
