// Stand-in for MoPub 5.x SdkConfiguration (com.mopub:mopub-sdk): the settings given to
// MoPub.initializeSdk, which sets nothing up, so they are not kept.
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
