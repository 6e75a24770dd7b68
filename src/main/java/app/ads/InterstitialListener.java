/*
 * Reacts to MoPub interstitial events by updating the shared AdManager fields. A load clears
 * loading and failed; a failure marks failed and starts the cooldown. A dismissal notifies the
 * waiting caller and loads the next interstitial.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {

    public final Activity activity;
    public final AdManager manager;

    public InterstitialListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        manager.loading = false;
        manager.failed = false;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.e("errorCode", errorCode.toString());
        manager.loading = false;
        // Setting failed lets showUnityAds try a Unity ad instead of finishing the callback at
        // once.
        manager.failed = true;
        manager.startCooldown();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        try {
            if (null != manager.callback) {
                manager.callback.onAdFinished();
                manager.callback = null;
            }
            // Loads the next ad from the other ad unit, and the cooldown keeps it from appearing
            // for delaySeconds.
            manager.loadInterstitial(activity);
            manager.startCooldown();
            manager.loading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
