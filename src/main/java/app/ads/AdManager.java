/*
 * Serves banner and interstitial ads through MoPub, with Unity Ads as the fallback for both. A
 * banner request fills the given container on success and switches to a Unity banner on failure.
 * Interstitial state lives in public fields that InterstitialListener updates as MoPub events
 * arrive: the current ad, the loading and failed flags, the cooldown gate and the pending
 * callback. loadInterstitial therefore has to run before showInterstitial can show a MoPub ad.
 * Each show path that reaches the callback calls it once and clears it, either at once or when the
 * ad finishes.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.res2.StringResourceIds;

public class AdManager {

    public static AdManager instance;

    /**
     * Creates the shared manager lazily on the first call and returns that same object afterwards;
     * NativeAdLoader reads and writes its toggles through it.
     */
    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Flipped between 0 and 1 by NativeAdLoader on every native request, so consecutive requests
     * alternate between its two ad unit ids.
     */
    public int nativeToggle = 0;
    public int bannerToggle = 0;

    public interface AdCallback {
        void onAdFinished();
    }

    public void loadBanner(final Activity activity, final LinearLayout container) {
        final MoPubView banner = new MoPubView(activity);
        banner.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        if (getInstance().bannerToggle == 0) {
            getInstance().bannerToggle = 1;

        } else {
            getInstance().bannerToggle = 0;
        }
        banner.setAdUnitId(activity.getString(StringResourceIds.MobpubBanner));
        banner.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView view) {
                try {
                    // Removes whatever the container held before, so only the newly loaded banner
                    // is shown.
                    container.removeAllViews();
                    container.addView(banner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
                // Releases the failed MoPub view before asking Unity for a 320x50 banner in the
                // same container.
                banner.destroy();
                startUnityBanner(activity, container);
            }

            @Override
            public void onBannerClicked(MoPubView view) {
            }

            @Override
            public void onBannerExpanded(MoPubView view) {

            }

            @Override
            public void onBannerCollapsed(MoPubView view) {

            }
        });
        banner.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
    }

    // Falls back to a Unity banner when the MoPub banner fails to load
    private void startUnityBanner(final Activity activity, final LinearLayout container) {
        final BannerView bannerView = new BannerView(activity, "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.setListener(new UnityBannerListener(this, container, bannerView));
        bannerView.load();
    }

    public class UnityListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Clearing the field after the call keeps one show request from notifying its caller
            // twice.
            if (null != callback) {
                callback.onAdFinished();
                callback = null;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }

    public MoPubInterstitial interstitial;
    public boolean loading = false;
    public boolean failed = false;
    public int interstitialToggle = 0;
    /**
     * Cooldown gate that is false for delaySeconds after each dismissal or load failure; while it
     * is false, a ready interstitial is skipped.
     */
    public boolean canShow = true;
    public int delaySeconds = 30;
    public AdCallback callback;

    /**
     * Order of checks: with no interstitial yet, go straight to the Unity path. A ready ad is
     * shown only outside the cooldown; inside it, the callback fires at once. An ad that is not
     * ready starts a load if none is running, and the Unity path handles this request.
     */
    public void showInterstitial(final Activity activity, final AdCallback adCallback) {
        callback = adCallback;
        if (null == interstitial) {
            showUnityAds(activity);
        } else {
            if (interstitial.isReady()) {
                if (canShow) {
                    interstitial.show();
                } else {
                    if (null != callback) {
                        callback.onAdFinished();
                        callback = null;
                    }
                }
            } else {
                if (!loading) {
                    interstitial.load();
                    loading = true;
                    showUnityAds(activity);
                } else {
                    showUnityAds(activity);
                }
            }
        }
    }

    public void loadInterstitial(final Activity activity) {
        // Alternates between two ad unit ids. A first call uses MobpubIn and sets the toggle to 1;
        // the next call uses MobpubIn2 and sets it back to 0.
        if (interstitialToggle == 0) {
            interstitialToggle = 1;
            interstitial = new MoPubInterstitial(activity, activity.getString(StringResourceIds.MobpubIn));
        } else {
            interstitialToggle = 0;
            interstitial = new MoPubInterstitial(activity, activity.getString(StringResourceIds.MobpubIn2));
        }
        interstitial.setInterstitialAdListener(new InterstitialListener(this, activity));
        interstitial.load();
        loading = true;
    }

    public void showUnityAds(Activity activity) {
        // Unity is tried only when the last MoPub interstitial load failed and a Unity ad is
        // ready. In every other case the callback finishes immediately, so the caller is not left
        // waiting.
        if (failed) {
            if (UnityAds.isReady()) {
                UnityAds.show(activity);
            } else {
                if (null != callback) {
                    callback.onAdFinished();
                    callback = null;
                }
            }
        } else {
            if (null != callback) {
                callback.onAdFinished();
                callback = null;
            }
        }
    }

    public void startCooldown() {
        canShow = false;
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. With the default 30 seconds, the reset runs after 30000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canShow = true;
            }
        }, delaySeconds * 1000);
    }
}
