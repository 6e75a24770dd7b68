/*
 * Gives every screen three banner methods that do the same thing under different names. Each
 * passes the given activity and container to the AdManager singleton's loadBanner; the activity
 * need not be this one.
 */
package com.welrelor.videoplayer.kimemastervideoeditor;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

/**
 * The screens' common base: each of its banner calls puts AdManager's banner into the given layout.
 */
public class BaseActivity extends AppCompatActivity {

    public void showBanner(Activity activity, LinearLayout container) {
        AdManager.getInstance().loadBanner(activity, container);
    }

    public void loadBanner(Activity activity, LinearLayout container) {
        AdManager.getInstance().loadBanner(activity, container);
    }

    public void loadBannerAd(Activity activity, LinearLayout container) {
        AdManager.getInstance().loadBanner(activity, container);
    }
}
