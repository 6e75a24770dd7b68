package app.res2;

import android.app.Dialog;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalneza.allvideoeditor.Mainactivity;

import app.ads.bridge.ct;
import app.ads.bridge.px;

public class DialogAdLoadedListener implements g.h.c.b.a.s.d_2.a {
    public final Mainactivity activity;
    public final Dialog dialog;
    public DialogAdLoadedListener(Mainactivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void a(g.h.c.b.a.s.d_2 unifiedNativeAd) {
        // A previously held ad gets n() called before being replaced; a RemoteException there is
        // logged and does not stop the swap.
        if (activity.nativeAd != null) {
            px nativeAdImpl = (px) activity.nativeAd;
            try {
                nativeAdImpl.a.n();
            } catch (RemoteException e) {
                ct.E3("", e);
            }
        }

        activity.nativeAd = unifiedNativeAd;
        // Looked up in the dialog's views rather than the activity's, so the ad appears inside the
        // dialog.
        FrameLayout adContainer = (FrameLayout) dialog.findViewById(ViewIds.fl_adplaceholder);
        UnifiedNativeAdView adWhatsNewView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(LayoutIds.adunity, null);
        activity.populateNativeAdView(unifiedNativeAd, adWhatsNewView);
        // Clearing first leaves exactly one ad view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adWhatsNewView);
    }
}
