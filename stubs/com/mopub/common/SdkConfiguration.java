// Stand-in for MoPub 5.x SdkConfiguration (com.mopub:mopub-sdk): holds the settings given to
// MoPub.initializeSdk.
package com.mopub.common;

public class SdkConfiguration {

    public final String adUnitId;
    public final boolean legitimateInterestAllowed;

    SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        legitimateInterestAllowed = builder.legitimateInterestAllowed;
    }

    public static class Builder {
        String adUnitId;
        boolean legitimateInterestAllowed;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            legitimateInterestAllowed = allowed;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
