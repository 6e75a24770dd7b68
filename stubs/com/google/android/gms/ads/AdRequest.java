// Stand-in for Google Mobile Ads 19.x AdRequest (com.google.android.gms:play-services-ads): no
// request is sent, so its settings are not kept.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
