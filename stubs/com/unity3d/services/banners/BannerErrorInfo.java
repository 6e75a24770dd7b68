// Stand-in for Unity Ads 3.x BannerErrorInfo (com.unity3d.ads:unity-ads).
package com.unity3d.services.banners;

/**
 * No errorCode or errorMessage here, unlike Unity Ads.
 */
public class BannerErrorInfo {
}
