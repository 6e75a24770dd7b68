// Stand-in for Unity Ads 3.x UnityBannerSize (com.unity3d.ads:unity-ads): no banner is ever shown,
// so the size is not kept.
package com.unity3d.services.banners;

public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
