/*
 * Handles a tap on a home banner page. It shows an interstitial through AdManager and, once the ad
 * callback fires, starts one of three activities chosen by the page position.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityLyricalVideoTemplate;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoActivity;

import app.ads.AdManager;

public class HomeMenuClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int action;

    public HomeMenuClickListener(BannerAdapter bannerAdapter, int action) {
        this.adapter = bannerAdapter;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        final BannerAdapter bannerAdapter = this.adapter;
        // Copied into finals so that the anonymous callback, which may run after this method
        // returns, can capture them.
        final int selectedAction = this.action;
        // Opens the chosen editor once the interstitial ad is done.
        AdManager.getInstance().showInterstitial(bannerAdapter.activity, new AdManager.AdCallback() {
            @Override
            public void onAdFinished() {
                // Action 0 opens KimeMasterActivity and 1 opens ActivityLyricalVideoTemplate.
                // Every other value, including 2, opens ShortVideoActivity. Nothing starts unless
                // AdManager calls onAdFinished.
                if (selectedAction == 0) {
                    bannerAdapter.activity.startActivity(new Intent(bannerAdapter.activity, KimeMasterActivity.class));
                } else if (selectedAction == 1) {
                    bannerAdapter.activity.startActivity(new Intent(bannerAdapter.activity, ActivityLyricalVideoTemplate.class));
                } else {
                    bannerAdapter.activity.startActivity(new Intent(bannerAdapter.activity, ShortVideoActivity.class));
                }
            }
        });
    }
}
