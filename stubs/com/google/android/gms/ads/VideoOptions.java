// Stand-in for Google Mobile Ads 19.x VideoOptions (com.google.android.gms:play-services-ads): no
// video ad is ever played, so the settings are not kept.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
