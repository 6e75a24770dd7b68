// Stand-in for MoPub 5.x MoPubStaticNativeAdRenderer (com.mopub:mopub-sdk-native-static): no ad
// is ever rendered, so the view binder is not kept.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
