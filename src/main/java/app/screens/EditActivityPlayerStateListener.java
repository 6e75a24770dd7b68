package app.screens;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

import g.h.c.a.a0;
import g.h.c.a.o0;

/**
 * Handles the player's buffer state to show/hide the ProgressBar.
 */
public class EditActivityPlayerStateListener implements o0.a {
    public final LyricalVideoEditActivity activity;

    public EditActivityPlayerStateListener(LyricalVideoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Any state other than 2 uses INVISIBLE, not GONE, so the bar keeps its layout space.
     */
    @Override
    public void k(boolean playWhenReady, int playbackState) {
        activity.binding.loadingBar.setVisibility(
                playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Errors leave the loading bar as it is.
     */
    @Override
    public void r(a0 error) {

    }
}
