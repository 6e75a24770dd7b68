// Stand-in for Unity Ads 3.x UnityAds (com.unity3d.ads:unity-ads): it fetches no ads, so no
// placement is ever ready and show is never reached.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    /**
     * Empty here; Unity Ads defines ERROR, SKIPPED and COMPLETED.
     */
    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
    }
}
