package com.jarvanmo.exoplayerview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Stand-in for ExoVideoView of com.jarvanmo:exoplayerview (not served), built on ExoPlayer's
 * PlayerView: the video with ExoPlayer's controls, a title bar (ExoVideoPlaybackControlView) on
 * top. A change between portrait (0) and landscape (1) goes to the orientation listener; the back
 * key goes to the back listener first, and in landscape it returns to portrait.
 */
public class ExoVideoView extends FrameLayout {

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    public interface ExoClickListener {
        boolean onClick(View view, boolean isPortrait);
    }

    private final PlayerView playerView;
    private final ExoVideoPlaybackControlView controller;
    private SimpleExoPlayer player;
    private boolean portrait = true;
    private OrientationListener orientationListener;
    private ExoClickListener backListener;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new ExoVideoPlaybackControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    public void setBackListener(ExoClickListener backListener) {
        this.backListener = backListener;
    }

    public void setResizeMode(int resizeMode) {
        playerView.setResizeMode(resizeMode);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        playerView.setPlayer(player);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public ExoVideoPlaybackControlView getPlaybackControlView() {
        return controller;
    }

    public void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean nowPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        if (nowPortrait != portrait) {
            portrait = nowPortrait;
            if (orientationListener != null) {
                orientationListener.onOrientationChanged(portrait ? 0 : 1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (backListener != null && backListener.onClick(this, portrait)) {
            return true;
        }
        if (!portrait && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }
}
