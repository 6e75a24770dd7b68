/*
 * Shows the short-video feed as a two-column grid. It hides the shimmer placeholder and creates a
 * ShortVideoOpener as the item listener. Only when no VPN is active does it call
 * Constant.fetchVideos with a ShortVideoSetupCallback bound to this activity. A banner ad and a
 * back button finish the screen.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import app.ui.adapter.VideoInfoAdapter;
import app.paging.EndlessScrollListener;
import app.video.listener.ShortVideoSetupCallback;
import app.util.VpnChecker;

public class ShortVideoActivity extends BaseActivity {
    public Activity activity;
    public VideoInfoAdapter.VideoInfoListener listener;
    public GridLayoutManager gridLayoutManager;
    public EndlessScrollListener helper;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout progressBar;
    public RecyclerView recyclerView;
    public VideoInfoAdapter adapter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        activity = this;

        recyclerView = findViewById(R.id.rvData);
        progressBar = findViewById(R.id.prBar);
        shimmerLayout = findViewById(R.id.shimmerData);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        shimmerLayout.setVisibility(View.GONE);

        // ShortVideoOpener receives this activity, so it can act on the screen's fields.
        listener = new ShortVideoOpener(this);

        // With a VPN active nothing is requested here and the grid is left as set up.
        if (!VpnChecker.getInstance().isVpnActive(activity)) {
            try {
                Constant.fetchVideos(new ShortVideoSetupCallback(this), activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LinearLayout linearLayout = findViewById(R.id.banner);
        showBanner(activity, linearLayout);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
