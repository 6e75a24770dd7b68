/*
 * Shows a freshly loaded native ad inside a dialog. The ad becomes the activity's nativeAd, which
 * NativeAdLoadedListener also writes, so whichever ad loads last is the one kept. The activity
 * fills a newly inflated ad view, which then replaces the placeholder's contents.
 */
package app.res2;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalneza.allvideoeditor.Mainactivity;

public class DialogAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Mainactivity activity;
    public final Dialog dialog;
    public DialogAdLoadedListener(Mainactivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A previously held ad is destroyed before being replaced.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        activity.nativeAd = unifiedNativeAd;
        // The placeholder is looked up among the dialog's views, not the activity's, so the
        // dialog's layout must already contain it when the ad arrives.
        FrameLayout adContainer = dialog.findViewById(ViewIds.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(LayoutIds.adunity, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
