// Stand-in for Google Mobile Ads 19.x AdListener (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only this callback exists; the SDK's AdListener also has onAdLoaded, onAdOpened, onAdClosed
     * and onAdClicked.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
