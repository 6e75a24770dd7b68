/*
 * Requests one native ad per call and hands the rendered view, or the error code as text, to a
 * caller-supplied callback. Each request registers a Facebook renderer and a static renderer and
 * asks for a fixed set of assets. It alternates between two ad unit ids using the nativeToggle
 * field kept in AdManager. The callback sits in one shared field, so a new request replaces the
 * callback of any request still in flight, and both listener methods report to whichever callback
 * was set last.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

import java.util.EnumSet;
import java.util.HashMap;

public class NativeAdLoader {

    public static NativeAdLoader instance;

    /**
     * Creates the shared loader lazily on the first call and returns that same object afterwards.
     */
    public static NativeAdLoader getInstance() {
        if (instance == null)
            instance = new NativeAdLoader();
        return instance;
    }

    public interface NativeCallback{
        void onLoaded(View view);

        void onError(String message);
    }
    public NativeCallback callback;




    public void loadNativeAd(final Activity activity, final NativeCallback nativeCallback) {
        callback = nativeCallback;
        // Binds the static layout's child views to ad assets by id; onNativeLoad inflates the same
        // layout.
        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(LayoutIds.native_ad_mopup)
                        .titleId(ViewIds.native_title)
                        .textId(ViewIds.native_text)
                        .mainImageId(ViewIds.native_main_image)
                        .iconImageId(ViewIds.native_icon_image)
                        .callToActionId(ViewIds.native_cta)
                        .privacyInformationIconImageId(ViewIds.native_privacy_information_icon_image)
                        .sponsoredTextId(ViewIds.native_sponsored_text_view)
                        .build());
        // Binds Facebook-served ad assets, including the media view and the ad choices layout,
        // into their own list-item layout.
        final FacebookAdRenderer fbAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(LayoutIds.native_ad_fan_list_item)
                        .titleId(ViewIds.native_title)
                        .textId(ViewIds.native_text)
                        .mediaViewId(ViewIds.native_media_view)
                        .adIconViewId(ViewIds.native_icon)
                        .callToActionId(ViewIds.native_cta)
                        .adChoicesRelativeLayoutId(ViewIds.native_privacy_information_icon_layout)
                        .build());
        MoPubNative.MoPubNativeNetworkListener moPubNativeNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                final View view = LayoutInflater.from(activity)
                        .inflate(LayoutIds.native_ad_mopup, null, false);
                final View contentView = nativeAd.createAdView(activity,(RelativeLayout)view);
                // The same contentView is prepared and then rendered before it goes to the caller,
                // who only has to attach it to a parent.
                nativeAd.prepare(contentView);
                nativeAd.renderAdView(contentView);
                if(null!=callback){
                    callback.onLoaded(contentView);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if(null!=callback){
                    // Only the numeric error code reaches the caller, as decimal text.
                    callback.onError(String.valueOf(errorCode.getIntCode()));
                }
            }
        };
        MoPubNative moPubNative ;
        // With nativeToggle at 0, this request uses MobpubNative1 and sets the toggle to 1, so the
        // next request uses MobpubNative2 and resets it to 0. The toggle is shared through
        // AdManager, not kept in this loader.
        if (AdManager.getInstance().nativeToggle == 0) {
            AdManager.getInstance().nativeToggle = 1;
            moPubNative = new MoPubNative(activity,
                    activity.getString(StringResourceIds.MobpubNative1), moPubNativeNetworkListener);
        } else {
            AdManager.getInstance().nativeToggle = 0;
            moPubNative = new MoPubNative(activity,
                    activity.getString(StringResourceIds.MobpubNative2), moPubNativeNetworkListener);
        }
        HashMap<String, Object> localExtras = new HashMap<>();
        localExtras.put("native", true);
        // Both renderers are registered on the same request, so either kind of served ad can be
        // displayed.
        moPubNative.registerAdRenderer(fbAdRenderer);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.SPONSORED);
        RequestParameters mopupRequestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();
        // The request runs asynchronously; results arrive in the listener built above.
        moPubNative.makeRequest(mopupRequestParameters);
        MoPubNativeAdPositioning.serverPositioning();
    }
}
