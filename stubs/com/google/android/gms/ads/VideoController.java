// Stand-in for Google Mobile Ads 19.x VideoController (com.google.android.gms:play-services-ads):
// the type UnifiedNativeAd.getVideoController returns.
package com.google.android.gms.ads;

public final class VideoController {
}
