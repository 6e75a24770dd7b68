package com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.karumi.dexter.Dexter;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import app.ui.adapter.MixedVideoAdapter;
import app.media.MediaScanHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import app.util.VpnChecker;
import app.video.data.MediaStoreVideoLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivityLocalVideoList extends BaseActivity {

    public Activity activity;
    public ProgressDialog progressDialog;
    public List<Object> videoItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public MixedVideoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kimemaster_video);
        activity = this;
        recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        shimmerLayout = findViewById(R.id.shimmerData);
        shimmerLayout.setVisibility(View.GONE);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(activity)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener(this)).onSameThread().check();
        } else {
            if (!VpnChecker.getInstance().isVpnActive(activity)) {
                new LoadVideosTask().execute();
            }
        }


        ((TextView) findViewById(R.id.tvTitle)).setText("HD Video Player");
        //Load Banner
        loadBanner(this, findViewById(R.id.banner));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        public final ActivityLocalVideoList owner = ActivityLocalVideoList.this;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            videoItems.clear();
            videoItems.addAll(new MediaStoreVideoLoader(activity).loadVideos(3));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            //insert data ads
            if (HomeActivity.moreAppList.size() > 0) {
                for (int i = 0; i < videoItems.size(); i++) {
                    if (i % 5 == 0) {
                        videoItems.add(i, HomeActivity.moreAppList.get(new Random().nextInt(HomeActivity.moreAppList.size())));
                    }
                }
            }
            adapter = new MixedVideoAdapter(activity, videoItems);
            recyclerView.setAdapter(adapter);
            adapter.deleteCallback = new MediaScanHandler(this);
            super.onPostExecute(result);
        }
    }

    public class RefreshVideosTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            videoItems.clear();
            videoItems.addAll(new MediaStoreVideoLoader(activity).loadVideos(3));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            //insert data ads
            if (HomeActivity.moreAppList.size() > 0) {
                for (int i = 0; i < videoItems.size(); i++) {
                    if (i % 5 == 0) {
                        videoItems.add(i, HomeActivity.moreAppList.get(new Random().nextInt(HomeActivity.moreAppList.size())));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
