/*
 * Shows the full-screen splash and branches on connectivity. With a network it starts Unity Ads
 * with AdManager's listener and MoPub, whose completion loads an interstitial, then schedules the
 * delayed move to HomeActivity. Without a network it shows a dialog whose OK button is handled by
 * ExitClickListener. The handler field holds the delayed task so onDestroy can cancel it.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.unity3d.ads.UnityAds;

import app.res2.StringResourceIds;
import app.ads.AdManager;
import app.ui.binding.AppHelper;
import app.ui.binding.ExitClickListener;
import app.ui.layout.binding.ActivitySplashBinding;
import app.util.VpnChecker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Created without a Looper argument, so it binds to the main thread that builds the activity,
     * and the delayed Runnable runs there.
     */
    public final Handler handler = new Handler();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        AppHelper.getInstance();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network; that case counts as
        // offline.
        boolean isNetConnected = connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isNetConnected) {
            SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getString(R.string.MobpubIn));
            builder.withLegitimateInterestAllowed(true);

            AdManager adManager = AdManager.getInstance();
            // UnityListener is an inner class, so this instance is tied to the AdManager
            // singleton.
            UnityAds.addListener(adManager.new UnityListener());

            // The third argument turns Unity Ads test mode off.
            UnityAds.initialize(this, getString(StringResourceIds.unity), false);

            MoPub.initializeSdk(this, builder.build(),
                    new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                            AdManager.getInstance().loadInterstitial(SplashScreenActivity.this);
                        }
                    }
            );

            // After 4000 ms HomeActivity starts unless a VPN is detected; in that case nothing
            // here navigates away and the splash stays open. Leaving the splash earlier cancels it.
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            boolean isVpnActive = VpnChecker.getInstance().isVpnActive(SplashScreenActivity.this);
                            if (!isVpnActive) {
                                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                                // finish removes the splash, so back from HomeActivity does not
                                // return to it.
                                finish();

                            }
                        }
                    }
                    , 4000);
        } else {
            AppHelper helper = AppHelper.getInstance();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("No internet Connection");
            dialogBuilder.setMessage("Please turn on internet connection to continue!");
            ExitClickListener exitListener = new ExitClickListener(helper, this);
            dialogBuilder.setPositiveButton("ok", exitListener);
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
