package app.screens;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityPreviewOfCreatedVideo;

import g.h.c.a.a0;
import g.h.c.a.o0;

/**
 * Handles the player's buffer state to show/hide the ProgressBar.
 */
public class PlayerLoadingListener implements o0.a {
    public final ActivityPreviewOfCreatedVideo activity;

    public PlayerLoadingListener(ActivityPreviewOfCreatedVideo activity) {
        this.activity = activity;
    }

    /**
     * Any state other than 2 uses INVISIBLE, not GONE, so the bar keeps its layout space.
     */
    @Override
    public void k(boolean playWhenReady, int playbackState) {
        // Show loading while buffering (state 2)
        activity.binding.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Errors leave the progress bar as it is.
     */
    @Override
    public void r(a0 error) {
    }
}
