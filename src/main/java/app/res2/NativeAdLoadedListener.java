package app.res2;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalneza.allvideoeditor.Mainactivity;

import app.ads.bridge.ct;
import app.ads.bridge.px;

public class NativeAdLoadedListener implements g.h.c.b.a.s.d_2.a {
    public final Mainactivity activity;

    public NativeAdLoadedListener(Mainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g.h.c.b.a.s.d_2 unifiedNativeAd) {
        g.h.c.b.a.s.d_2 nativeAd = activity.nativeAd;
        // A previously held ad gets n() called before it is replaced; a RemoteException is only
        // logged, and replacement goes on.
        if (nativeAd != null) {
            // Assumes every stored ad is a px.
            px nativeAdImpl = (px) nativeAd;
            try {
				nativeAdImpl.a.n();
            } catch (RemoteException e) {
                ct.E3("", e);
            }
        }

        nativeAd = unifiedNativeAd;

        activity.nativeAd = nativeAd;

        FrameLayout frameLayout =
                activity.findViewById(ViewIds.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(LayoutIds.adunity, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clearing first leaves exactly one ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
