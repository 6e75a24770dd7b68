/*
 * Listens to a Unity BannerView and, once it has loaded, swaps it into the given container in
 * place of whatever was showing there. Clicks, load failures and leaving the app are ignored. A
 * failed load therefore leaves the container exactly as it was.
 */
package app.ads;

import android.widget.LinearLayout;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Receives events for the Unity banner that replaces a failed MoPub banner, and puts it into the
 * container once it has loaded.
 */
public class UnityBannerListener implements BannerView.IListener {

    public final AdManager manager;
    public final LinearLayout container;
    public final BannerView bannerView;

    public UnityBannerListener(AdManager manager, LinearLayout container, BannerView bannerView) {
        this.manager = manager;
        this.container = container;
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        // Clears the container first so the banner replaces the earlier view instead of being
        // added beside it.
        container.removeAllViews();
        container.addView(bannerView);
    }

    @Override
    public void onBannerClick(BannerView view) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {

    }

    @Override
    public void onBannerLeftApplication(BannerView view) {

    }
}
