// Stand-in for MoPub 5.x NativeAd (com.mopub:mopub-sdk-native-static). No native ad is ever
// loaded by the stand-ins, so none exists; the members are the ones the app calls on a loaded ad.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract here, while the real NativeAd is concrete.
 */
public abstract class NativeAd {

    public abstract View createAdView(Context context, ViewGroup parent);

    public abstract void prepare(View view);

    public abstract void renderAdView(View view);
}
