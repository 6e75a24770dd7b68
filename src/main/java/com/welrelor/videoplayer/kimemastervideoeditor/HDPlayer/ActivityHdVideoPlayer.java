package com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.jarvanmo.exoplayerview.media.MediaSourceCreator;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoPlaybackControlView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;

import app.ui.VideoControlView;

public class ActivityHdVideoPlayer extends BaseActivity {

    public ExoVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_local_video_play);
        videoView = findViewById(R.id.videoView);
        videoView.setPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        videoView.setOrientationListener(this::onOrientationChanged);
        videoView.setBackListener((view, isPortrait) -> {
            if (isPortrait) {
                finish();
            }
            return false;
        });

        String uri = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("name");
        SimpleMediaSource item = new SimpleMediaSource(uri);
        item.setDisplayName(title);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        // Build the player for the view and start playback of the item
        ExoVideoView playerView = videoView;
        playerView.releasePlayer();
        MediaSourceCreator sourceHelper = new MediaSourceCreator(playerView.getContext().getApplicationContext());
        if (playerView.getPlayer() != null) {
            playerView.releasePlayer();
        }
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(playerView.getContext());
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        Context context = playerView.getContext();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultBandwidthMeter.getSingletonInstance(context);
        Looper looper = Util.getCurrentOrMainLooper();
        AnalyticsCollector collector = new AnalyticsCollector(Clock.DEFAULT);
        Clock clock = Clock.DEFAULT;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(playerView.getContext(), new AdaptiveTrackSelection.Factory());
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(playerView.getContext()).build();
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, renderers, trackSelector, new DefaultMediaSourceFactory(context), loadControl, bandwidthMeter, collector).setClock(clock).setLooper(looper).build();
        player.addListener(sourceHelper.getEventLogger());
        player.addMetadataOutput(sourceHelper.getEventLogger());
        playerView.setPlayer(player);
        ExoVideoPlaybackControlView controller = playerView.getPlaybackControlView();
        if (controller != null) {
            controller.setMediaSource(item);
        }
        MediaSource mediaSource = sourceHelper.buildMediaSource(item.getUri(), null);
        playerView.getPlayer().prepare(mediaSource);
        SimpleExoPlayer activePlayer = playerView.getPlayer();
        activePlayer.seekTo(activePlayer.getCurrentWindowIndex(), 10L);
        videoView.getPlayer().setPlayWhenReady(true);
        // The controller over the video takes the volume, brightness and seek drags.
        ((VideoControlView) findViewById(R.id.controlView)).player = videoView.getPlayer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.releasePlayer();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return videoView.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoView.pause();
    }


    public void onOrientationChanged(int orientation) {
        if (orientation == 0) {
            WindowManager.LayoutParams attrs = getWindow()
                    .getAttributes();
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (orientation == 1) {
            WindowManager.LayoutParams attrs = getWindow()
                    .getAttributes();
            getWindow().setAttributes(attrs);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
