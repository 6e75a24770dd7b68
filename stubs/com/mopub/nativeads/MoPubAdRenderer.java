// Stand-in for MoPub 5.x MoPubAdRenderer (com.mopub:mopub-sdk-native-static): the type of the
// renderers given to MoPubNative.registerAdRenderer.
package com.mopub.nativeads;

/**
 * Empty and not generic here, while the real interface declares createAdView, renderAdView and
 * supports.
 */
public interface MoPubAdRenderer {
}
