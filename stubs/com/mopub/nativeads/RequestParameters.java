// Stand-in for MoPub 5.x RequestParameters (com.mopub:mopub-sdk-native-static): the assets a
// native ad request asks for.
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {

    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE, SPONSORED
    }

    public final EnumSet<NativeAdAsset> desiredAssets;

    RequestParameters(Builder builder) {
        desiredAssets = builder.desiredAssets;
    }

    public static class Builder {
        EnumSet<NativeAdAsset> desiredAssets;

        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            desiredAssets = EnumSet.copyOf(assets);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
