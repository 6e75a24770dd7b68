/*
 * Builds the home screen from the activity_festival binding, prepares a back-press dialog and
 * starts two network posts. onCreate sets up the pager with three empty BannerAd tiles and routes
 * three buttons through openScreen, which shows an interstitial first. The dialog is built once
 * and shown from onBackPressed. Its more-apps row reads the static moreAppList, which loadMoreApps
 * fills later through MoreAppHandler. Both posts get their URLs from native methods, so native-lib
 * must load before either runs.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.BannerAd;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MoreAppModel;
import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer.ActivityLocalVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.MyWorkActivity;
import com.zalneza.allvideoeditor.Mainactivity;

import cz.msebera.android.httpclient.entity.StringEntity;

import app.ads.AdManager;
import app.network.MoreAppHandler;
import app.network.UserIdHandler;
import app.ui.adapter.BannerAdapter;
import app.ui.adapter.MoreAppAdapter;
import app.ui.layout.binding.ActivityFestivalBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The home menu: a pager of three tiles (KimeMaster videos, lyrical templates, short videos, opened
 * through HomeMenuClickListener) and entries to my creations, the HD player and the video tools.
 * On start it registers the device for the short-video feed and loads the more-apps list.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Static, so it outlives each instance. The dialog's adapter is given this same list, and
     * notifyDataSetChanged makes later additions show.
     */
    public static ArrayList<MoreAppModel> moreAppList = new ArrayList<>();
    public Dialog dialog;
    public RecyclerView moreApps;

    static {
        // The native library supplies the request URLs returned by RegisterUser and MoreAppList.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFestivalBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_festival);

        // BannerAd has no fields, so the three tiles differ only by their positions 0 to 2.
        ArrayList<BannerAd> tiles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tiles.add(new BannerAd());
        }
        binding.bannerPager.setAdapter(new BannerAdapter(this, tiles, false));

        binding.myWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(MyWorkActivity.class);
            }
        });
        binding.hdPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(ActivityLocalVideoList.class);
            }
        });
        binding.videoTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(Mainactivity.class);
            }
        });

        showBanner(this, binding.banner);

        // Back asks before closing, as the tools' home does, and lists the other apps.
        dialog = new Dialog(this);
        // The no-title feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_go_back);
        ((TextView) dialog.findViewById(R.id.tv_dialog_text)).setText(getString(R.string.sure_close_app));
        moreApps = dialog.findViewById(R.id.rvMoreApp);
        // Horizontal, so the other apps scroll sideways in one row.
        moreApps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreApps.setAdapter(new MoreAppAdapter(this, moreAppList));
        Button noButton = dialog.findViewById(R.id.bt_cancel);
        noButton.setText(getString(R.string.cancel));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button yesButton = dialog.findViewById(R.id.bt_yes);
        yesButton.setText(getString(R.string.close));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish, so its window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                finish();
            }
        });

        // Both posts start here without waiting on each other, and each reply goes to its own
        // handler.
        registerUser();
        loadMoreApps();
    }

    /**
     * The more-apps list is loaded after onCreate, so the dialog's rows are refreshed on each show.
     */
    @Override
    public void onBackPressed() {
        moreApps.getAdapter().notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Opens the screen once the interstitial is done, as the tiles do.
     */
    public void openScreen(final Class<?> screen) {
        // Each click starts its own interstitial request. The screen opens only from onAdFinished,
        // which is why the class parameter is final.
        AdManager.getInstance().showInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdFinished() {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }

    /**
     * Registers this device; UserIdHandler stores the id and secret the short-video feed sends.
     */
    public void registerUser() {
        // ANDROID_ID identifies the device in the request and is also handed to UserIdHandler.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        AsyncHttpClient client = new AsyncHttpClient();
        // 50000 ms: the client waits up to 50 seconds for a reply.
        client.setResponseTimeout(50000);
        // If building the JSON or the entity fails, the error is printed, entity stays null, and
        // the post still goes out with that null body.
        StringEntity entity = null;
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("app", Constant.PackageName());
            jsonParams.put("deviceId", deviceId);
            entity = new StringEntity(jsonParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Use native method for URL
        client.post(this, RegisterUser(), entity, "application/json", new UserIdHandler(this, deviceId));
    }

    /**
     * Loads the other apps into moreAppList through MoreAppHandler.
     */
    public void loadMoreApps() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setResponseTimeout(50000);
        StringEntity entity = null;
        JSONObject jsonParams = new JSONObject();
        try {
            // Only the package name is sent here; unlike registerUser, no device id goes with it.
            jsonParams.put("app", Constant.PackageName());
            entity = new StringEntity(jsonParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Use native method for URL
        client.post(this, MoreAppList(), entity, "application/json", new MoreAppHandler(this));
    }

    public native String RegisterUser();
    public native String MoreAppList();
}
