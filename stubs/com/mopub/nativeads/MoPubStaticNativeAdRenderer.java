// Stand-in for MoPub 5.x MoPubStaticNativeAdRenderer (com.mopub:mopub-sdk-native-static): holds
// the view binder it is given.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
