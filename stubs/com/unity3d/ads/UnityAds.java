// Stand-in for Unity Ads 3.x UnityAds (com.unity3d.ads:unity-ads): it fetches no ads, so no
// placement is ever ready, and a show ends at once with FinishState.ERROR.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState {
        ERROR
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsFinish(null, FinishState.ERROR);
        }
    }
}
