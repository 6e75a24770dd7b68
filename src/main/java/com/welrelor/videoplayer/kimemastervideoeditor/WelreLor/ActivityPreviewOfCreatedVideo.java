/*
 * Plays a finished video from a local file path in a looping player and offers back, home,
 * save-notice and share actions. onCreate reads the video as JSON from "video_object" and the path
 * from "filePath". onStart rereads them when video is still null and builds a new player over a
 * progressive source for that path; onStop releases it, so each visible period gets its own
 * player. onPause and onResume only toggle playWhenReady on the current player. handleClick maps
 * each view id to one action; the share actions wrap the file in a FileProvider URI with read
 * permission granted, and three of them first check that their target package is installed.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.databinding.ActivityVideoPreviewBinding;
import app.screens.PlayerLoadingListener;
import app.util.VpnChecker;

import com.google.gson.Gson;

import java.io.File;

public class ActivityPreviewOfCreatedVideo extends BaseActivity {

    public ActivityVideoPreviewBinding binding;

    /**
     * Refers to this activity itself once onCreate runs; it serves as the Toast context for the
     * save notice.
     */
    public ActivityPreviewOfCreatedVideo activity;
    /**
     * Parsed with Gson from the "video_object" extra; here only its null check in onStart decides
     * whether the extras are read again.
     */
    public ModelVideoList video;
    /**
     * Created in onStart and released in onStop; onPause, onResume and onNewIntent call it
     * directly, so they rely on onStart having run.
     */
    public SimpleExoPlayer player;
    /**
     * Starts as "" and is replaced from the "filePath" extra; it is used both as a File path for
     * sharing and, parsed as a Uri, for playback.
     */
    public String filePath = "";

    /**
     * Back is handled before the switch and returns at once; ids the switch doesn't list do
     * nothing.
     */
    public void handleClick(View view) {
        int id =view.getId();

        if (id ==R.id.ib_back) {
            onBackPressed();
            return;
        }

        switch (id){

            case R.id.ib_back_home:
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing home activity
                // in the task, and finish() then closes this screen too.
                Intent homeIntent = new Intent(ActivityPreviewOfCreatedVideo.this, KimeMasterActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                finish();
                break;
            case R.id.iv_download:
                // Only reports the path; no file is written or copied here.
                Toast.makeText(activity, "Video save at: " + this.filePath, Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_fb:


                Intent fbIntent = new Intent(Intent.ACTION_SEND);
                fbIntent.setType("video/*");
                // The authority is the app's package name, so a FileProvider must be declared
                // under that authority, and the file must lie under one of its configured paths or
                // getUriForFile throws IllegalArgumentException.
                fbIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), new File(filePath).getAbsoluteFile()));
                fbIntent.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                fbIntent.setPackage("com.facebook.katana");
                // The read grant lets the receiving app open the content URI without file access
                // of its own.
                fbIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Checking the package first turns a missing app into the toast rather than a
                // chooser with no target.
                boolean installedFacebook = isPackageInstalled("com.facebook.katana");
                if (installedFacebook) {
                    try {
                        startActivity(Intent.createChooser(fbIntent, "Share images..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                }



                break;
            case R.id.iv_insta:


                Intent instaIntent = new Intent(Intent.ACTION_SEND);
                instaIntent.setType("video/*");
                instaIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), new File(filePath).getAbsoluteFile()));
                instaIntent.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                instaIntent.setPackage("com.instagram.android");
                instaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                boolean installedInsta = isPackageInstalled("com.instagram.android");
                if (installedInsta) {
                    try {
                        startActivity(Intent.createChooser(instaIntent, "Share images..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }


                break;
            case R.id.iv_share:
                // Only this case builds the URI inside try, so any failure here, including one
                // from getUriForFile, shows "Please try again".
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), new File(filePath).getAbsoluteFile()));

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share Your Image!"));
                } catch (Exception e) {
                    Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_wa:


                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("video/*");

                waIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), new File(filePath).getAbsoluteFile()));
                waIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());




                waIntent.setPackage("com.whatsapp");
                waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                boolean installedWhatsApp = isPackageInstalled("com.whatsapp");
                if (installedWhatsApp) {
                    try {
                        startActivity(Intent.createChooser(waIntent, "Share images..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                }






                break;



        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package can't be found, and that is
     * mapped to false.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview);
        this.activity = this;
        // The extras are read only when present; otherwise video stays null and onStart reads them
        // again.
        if (getIntent().getExtras() != null) {
            this.video = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
            this.filePath = getIntent().getStringExtra("filePath");
        }

        if (!VpnChecker.getInstance().isVpnActive(this)) {
            loadBanner(this,findViewById(R.id.banner));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Releases the current player; the new intent's extras aren't read, because getIntent
        // keeps returning the original intent unless setIntent is called.
        this.player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the player and its position, so onResume continues from the same point.
        this.player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.player.setPlayWhenReady(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reread only when onCreate left video null; filePath is read again from the same intent
        // alongside it.
        if (this.video == null) {
            this.video = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
            this.filePath = getIntent().getStringExtra("filePath");
        }
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(new AdaptiveTrackSelection.Factory())).build();


        this.player = newPlayer;
        binding.playerView.setPlayer(newPlayer);
        // DefaultDataSourceFactory treats a Uri without a scheme as a local file, so a plain path
        // from the extra can be played.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(this.filePath)));
        this.player.prepare(mediaSource);
        this.player.setPlayWhenReady(true);
        // REPEAT_MODE_ALL loops the single media item without end.
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Hides the overlay controls so playback starts without them covering the video.
        binding.playerView.hideController();
        PlayerLoadingListener loadingListener = new PlayerLoadingListener(this);
        // Each start builds a new player, so the listener is registered once on each player.
        this.player.addListener(loadingListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here frees the decoder while the screen is hidden; the next onStart builds a
        // fresh player and assigns it to this field.
        this.player.release();
    }
}
