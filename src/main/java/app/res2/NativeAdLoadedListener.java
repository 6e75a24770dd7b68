/*
 * Shows a freshly loaded native ad on the activity's own screen. The ad is stored as the
 * activity's single nativeAd, shared with DialogAdLoadedListener. A new ad view is then inflated,
 * filled by the activity, and swapped into the placeholder.
 */
package app.res2;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalneza.allvideoeditor.Mainactivity;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Mainactivity activity;

    public NativeAdLoadedListener(Mainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A previously held ad is destroyed before it is replaced.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        activity.nativeAd = unifiedNativeAd;

        // The placeholder comes from the activity's content views, so it must be in the current
        // layout when the ad loads.
        FrameLayout frameLayout =
                activity.findViewById(ViewIds.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(LayoutIds.adunity, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first keeps exactly one ad view in the placeholder when ads load repeatedly.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
