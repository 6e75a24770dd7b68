package com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import d.b0.t;

import g.h.c.a.b1.k_2;
import g.h.c.a.f1.w;
import g.h.c.a.j1.p;
import g.h.c.a.k1.d0;
import g.h.c.a.k1.f_2;
import g.h.c.a.t0;
import g.h.c.a.x;
import g.h.c.a.z;
import app.player.events.c_2;
import app.player.events.d_2;
import g.j.a.l.e_2;
import app.ui.binding.BaseActivity;

import java.util.concurrent.atomic.AtomicReference;

public class ActivityHdVideoPlayer extends BaseActivity {

    public ExoVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_local_video_play);
        videoView = (ExoVideoView) findViewById(R.id.videoView);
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
        d_2 item = new d_2(uri);
        item.a = title;
        videoView.setResizeMode(0);

        // Build the player for the view and start playback of the item
        ExoVideoView playerView = videoView;
        playerView.h();
        c_2 sourceHelper = new c_2(playerView.getContext().getApplicationContext());
        if (playerView.n != null) {
            playerView.h();
        }
        z renderers = new z(playerView.getContext());
        renderers.b = 0;
        Context context = playerView.getContext();
        DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.a(context);
        new AtomicReference<>(parameters);
        x loadControl = new x();
        p.k(context);
        Looper looper = d0.C();
        g.h.c.a.x0.a collector = new g.h.c.a.x0.a(f_2.a);
        f_2 clock = f_2.a;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(playerView.getContext(), new g.h.c.a.h1.a.d_2());
        DefaultTrackSelector.Parameters selectorParameters = DefaultTrackSelector.Parameters.a(playerView.getContext());
        new AtomicReference<>(selectorParameters);
        t.y(true);
        t.y(true);
        p.a meterBuilder = new p.a(playerView.getContext());
        p bandwidthMeter = new p(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, meterBuilder.e);
        t.y(true);
        t.y(true);
        t0 player = new t0(context, renderers, trackSelector, loadControl, (k_2) k_2.a, bandwidthMeter, collector, clock, looper);
        player.n(playerView.l);
        player.n(sourceHelper.c);
        g.j.a.j.a sourceListener = sourceHelper.c;
        player.i.add(sourceListener);
        playerView.setPlayer(player);
        e_2 controller = playerView.k;
        if (controller != null) {
            controller.setMediaSource(item);
        }
        boolean playerFlag = playerView.v;
        w mediaSource = sourceHelper.b(item.b, null);
        playerView.n.K(mediaSource);
        t0 activePlayer = playerView.n;
        activePlayer.i(activePlayer.d(), 10L);
        playerView.n.p(playerView.i());
        videoView.getPlayer().p(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.h();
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
        videoView.g();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoView.g();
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
