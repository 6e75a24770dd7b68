/*
 * Drives the start screen: onCreate inflates the layout, starts two native ad loads on the same ad
 * unit (one for the screen, one for the exit dialog), builds that exit-confirmation dialog and
 * wires the share, rate and start icons. Back presses open the dialog instead of leaving; its
 * confirm callback dismisses it and finishes the activity. The dialog field is shared by onCreate,
 * onBackPressed and both dialog callbacks, so none of the latter may run before onCreate.
 * populateNativeAdView binds a loaded ad's assets to a UnifiedNativeAdView, hiding views for
 * assets the ad lacks.
 */
package com.zalneza.allvideoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.CloseDialogNoListener;
import app.res2.CloseDialogYesListener;
import app.res2.DialogAdLoadedListener;
import app.res2.LayoutIds;
import app.res2.MainAdListener;
import app.res2.MainBannerAdListener;
import app.res2.NativeAdLoadedListener;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

public class Mainactivity extends AppCompatActivity implements View.OnClickListener {

    public Dialog dialog;
    public ImageView rate, privacy, share;
    public ImageView start;
    public UnifiedNativeAd nativeAd;

    public void onCloseDialogCancel(View v)
    {
        dialog.dismiss();
    }

    /**
     * Dismissing before finish closes the dialog's window while the activity still owns it, so the
     * window is not left attached to a finishing activity.
     */
    public void onCloseDialogConfirm(View v)
    {
        dialog.dismiss();
        finish();
    }
    /**
     * super is never called, so back never closes the screen directly; leaving goes through the
     * dialog's confirm button.
     */
    @Override
    public void onBackPressed() {
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(LayoutIds.activity_startactivity);

        String adUnitId = getString(StringResourceIds.nativead);
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);

        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        // Listeners and options are attached to builder before build() produces the loader
        // further down.
        builder.forUnifiedNativeAd(nativeAdListener);

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // setStartMuted(false) makes video creatives in this ad begin with sound.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);
        MainAdListener adListener = new MainAdListener(this);
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Devices whose hashed id is registered here get test ads instead of live ones; other
        // devices are unaffected.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = requestBuilder.build();
        // A failed load reaches only the ad listener; the screen works without an ad.
        adLoader.loadAd(request);

        dialog = new Dialog(this);

        // Window features must be requested before setContentView, otherwise the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_go_back);
        // Same ad unit string as the screen ad, but a separate loader and request, so the two ads
        // load independently.
        String dialogAdUnitId = getString(StringResourceIds.nativead);
        AdLoader.Builder dialogBuilder = new AdLoader.Builder(this, dialogAdUnitId);
        // This listener is the only one given the dialog as well as the activity.
        DialogAdLoadedListener dialogAdListener = new DialogAdLoadedListener(this, dialog);
        dialogBuilder.forUnifiedNativeAd(dialogAdListener);
        VideoOptions.Builder dialogVideoOptionsBuilder = new VideoOptions.Builder();
        dialogVideoOptionsBuilder.setStartMuted(false);
        VideoOptions dialogVideoOptions = dialogVideoOptionsBuilder.build();
        NativeAdOptions.Builder dialogAdOptionsBuilder = new NativeAdOptions.Builder();
        dialogAdOptionsBuilder.setVideoOptions(dialogVideoOptions);
        NativeAdOptions dialogAdOptions = dialogAdOptionsBuilder.build();
        dialogBuilder.withNativeAdOptions(dialogAdOptions);
        MainBannerAdListener dialogAdLoaderListener = new MainBannerAdListener(this);
        dialogBuilder.withAdListener(dialogAdLoaderListener);
        AdLoader dialogAdLoader = dialogBuilder.build();
        AdRequest.Builder dialogRequestBuilder = new AdRequest.Builder();
        dialogRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest dialogRequest = dialogRequestBuilder.build();
        dialogAdLoader.loadAd(dialogRequest);
        ((TextView)dialog.findViewById(ViewIds.tv_dialog_text)).setText(getString(StringResourceIds.sure_close_app));
        // These lookups search the dialog's content from dialog_go_back, so they must follow
        // dialog.setContentView.
        Button noButton = dialog.findViewById(ViewIds.bt_cancel);
        noButton.setText(getString(StringResourceIds.cancel));
        noButton.setOnClickListener(new CloseDialogNoListener(this));
        Button yesButton = dialog.findViewById(ViewIds.bt_yes);
        yesButton.setText(getString(StringResourceIds.close));
        yesButton.setOnClickListener(new CloseDialogYesListener(this));

        // Activity-level lookups; each of these icons uses this activity's onClick, which
        // dispatches on view id.
        share = findViewById(ViewIds.iv_share);
        share.setOnClickListener(this);

        rate = findViewById(ViewIds.iv_reta);
        rate.setOnClickListener(this);

        privacy = findViewById(ViewIds.iv_privecy);
        privacy.setOnClickListener(this);


        start = findViewById(ViewIds.start);
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens StartActivity without finishing this one, so going back from there returns
                // to this screen.
                Intent intent = new Intent(Mainactivity.this, StartActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Share sends the app's store link through a chooser; rate opens the app's market page. The
     * privacy icon has no address to open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.iv_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Shared text is the store details address with getPackageName() appended as the id
            // query value.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share App"));
        } else if (v.getId() == ViewIds.iv_reta) {
            // Opens the market: scheme URI for this package, which a store app on the device
            // resolves to the app's page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
    }

    /**
     * Registers each asset view with adView, then fills and shows it or hides it depending on
     * whether the ad supplies that asset; setNativeAd runs last, after every view is registered
     * and filled.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(ViewIds.ad_media));

        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
        adView.setPriceView(adView.findViewById(ViewIds.ad_price));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds.ad_store));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));

        // The headline is set without a null check, unlike the optional assets below.
        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());


        // INVISIBLE hides a missing asset but keeps its space, so the layout does not shift.
        if (nativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon alone uses GONE, so a missing icon gives up its space to neighbouring views.
        if (nativeAd.getIcon() == null)
            adView.getIconView().setVisibility(View.GONE);
        else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null)
            adView.getPriceView().setVisibility(View.INVISIBLE);
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null)
            adView.getStoreView().setVisibility(View.INVISIBLE);
        else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }


        // getStarRating returns a Double; floatValue converts it for RatingBar, for example 4.5
        // becomes 4.5f.
        if (nativeAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else {
            ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null)
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad to the view so the SDK can track impressions and clicks on the
        // registered asset views.
        adView.setNativeAd(nativeAd);

        nativeAd.getVideoController();

    }
}
