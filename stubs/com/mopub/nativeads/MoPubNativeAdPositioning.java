// Stand-in for MoPub 5.x MoPubNativeAdPositioning (com.mopub:mopub-sdk-native-static): ad
// positions left to the ad server.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {

    public static class MoPubServerPositioning {
    }

    public static MoPubServerPositioning serverPositioning() {
        return new MoPubServerPositioning();
    }
}
