package com.zalneza.allvideoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzblk;

import androidx.appcompat.app.AppCompatActivity;

import g.h.c.b.a.q;
import g.h.c.b.a.s.d_2;
import app.ads.bridge.ap;
import app.ads.bridge.as;
import app.ads.bridge.cp;
import app.ads.bridge.ct;
import app.ads.bridge.go;
import app.ads.bridge.n30;
import app.ads.bridge.pr;
import app.ads.bridge.px;
import app.ads.bridge.qr;
import app.ads.bridge.tp;
import app.ads.bridge.vx;
import app.ads.bridge.wo;
import app.ads.bridge.yn;
import app.ads.bridge.zr;
import app.res2.CloseDialogNoListener;
import app.res2.CloseDialogYesListener;
import app.res2.DialogAdLoadedListener;
import app.res2.LayoutIds;
import app.res2.MainAdListener;
import app.res2.MainBannerAdListener;
import app.res2.NativeAdLoadedListener;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * Home screen. It loads one native ad for the main layout and another inside the exit dialog. Back
 * press asks before closing.
 */
public class Mainactivity extends AppCompatActivity implements View.OnClickListener {

    public Dialog dialog;
    public ImageView sreturn, privecy, share;
    public ImageView start;
    public d_2 nativeAd;

    public void onCloseDialogCancel(View v)
    {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before finish() so its window is not left attached to a finishing
     * activity.
     */
    public void onCloseDialogConfirm(View v)
    {
        dialog.dismiss();
        finish();
    }
    @Override
    public void onBackPressed() {
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_startactivity);

        String adUnitId = getString(StringResourceIds.nativead);
        d.b0.t.u(this, "context cannot be null");
        ap adClient = cp.f.b;
        n30 adapterCreator = new n30();
        // Throwing null raises a NullPointerException, so a missing ad client aborts onCreate
        // before any view below is wired.
        if (adClient == null) {
            throw null;
        }
        tp builder = (tp) new wo(adClient, this, adUnitId, adapterCreator).d(this, false);

        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        try {
            // Listeners and options are attached to builder before b() produces the loader further
            // down.
            builder.L4(new vx(nativeAdListener));
        } catch (RemoteException e) {
            ct.S3("Failed to add google native ad listener", e);
        }

        q.a videoOptionsBuilder = new q.a();
        videoOptionsBuilder.a = false;
        q videoOptions = new q(videoOptionsBuilder);
        g.h.c.b.a.s.b_2.a adOptionsBuilder = new g.h.c.b.a.s.b_2.a();
        adOptionsBuilder.e = videoOptions;
        g.h.c.b.a.s.b_2 adOptions = new g.h.c.b.a.s.b_2(adOptionsBuilder);

        try {
            builder.Z2(new zzblk(adOptions));
        } catch (RemoteException e) {
            ct.S3("Failed to specify native ad options", e);
        }
        MainAdListener adListener = new MainAdListener(this);
        try {
            builder.Y2(new yn(adListener));
        } catch (RemoteException e) {
            ct.S3("Failed to set AdListener.", e);
        }
        g.h.c.b.a.d_2 adLoader;
        // If building fails, the loader wraps an empty instance instead. adLoader is then never
        // null and the load call below still runs.
        try {
            adLoader = new g.h.c.b.a.d_2(this, builder.b(), go.a);
        } catch (RemoteException e) {
            ct.E3("Failed to build AdLoader.", e);
            as emptyLoader = new as();
            adLoader = new g.h.c.b.a.d_2(this, new zr(emptyLoader), go.a);
        }

        pr requestBuilder = new pr();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        qr request = new qr(requestBuilder);
        // Load failures are only logged; the screen works without an ad.
        try {
            adLoader.c.c0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            ct.E3("Failed to load ad.", e);
        }

        // This must exist before the first back press, because onBackPressed shows it
        // unconditionally.
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_go_back);
        // This repeats the block above with its own builder and loader. The loaded-ad listener
        // receives the dialog, and a different ad listener is used.
        String adUnitId4 = getString(StringResourceIds.nativead);
        d.b0.t.u(this, "context cannot be null");
        ap adClient4 = cp.f.b;
        n30 adapterCreator4 = new n30();
        if (adClient4 == null) {
            throw null;
        }
        tp builder4 = (tp) new wo(adClient4, this, adUnitId4, adapterCreator4).d(this, false);
        DialogAdLoadedListener dialogAdListener = new DialogAdLoadedListener(this, dialog);
        try {
            builder4.L4(new vx(dialogAdListener));
        } catch (RemoteException e) {
            ct.S3("Failed to add google native ad listener", e);
        }
        q.a videoOptionsBuilder4 = new q.a();
        videoOptionsBuilder4.a = false;
        q videoOptions4 = new q(videoOptionsBuilder4);
        g.h.c.b.a.s.b_2.a adOptionsBuilder4 = new g.h.c.b.a.s.b_2.a();
        adOptionsBuilder4.e = videoOptions4;
        g.h.c.b.a.s.b_2 adOptions4 = new g.h.c.b.a.s.b_2(adOptionsBuilder4);
        try {
            builder4.Z2(new zzblk(adOptions4));
        } catch (RemoteException e) {
            ct.S3("Failed to specify native ad options", e);
        }
        MainBannerAdListener adListener4 = new MainBannerAdListener(this);
        try {
            builder4.Y2(new yn(adListener4));
        } catch (RemoteException e) {
            ct.S3("Failed to set AdListener.", e);
        }
        g.h.c.b.a.d_2 adLoader4;
        try {
            adLoader4 = new g.h.c.b.a.d_2(this, builder4.b(), go.a);
        } catch (RemoteException e) {
            ct.E3("Failed to build AdLoader.", e);
            as emptyLoader4 = new as();
            adLoader4 = new g.h.c.b.a.d_2(this, new zr(emptyLoader4), go.a);
        }
        pr requestBuilder4 = new pr();
        requestBuilder4.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        qr request4 = new qr(requestBuilder4);
        try {
            adLoader4.c.c0(adLoader4.a.a(adLoader4.b, request4));
        } catch (RemoteException e) {
            ct.E3("Failed to load ad.", e);
        }
        ((TextView)dialog.findViewById(ViewIds.tv_dialog_text)).setText(getString(StringResourceIds.sure_close_app));
        Button noButton = ((Button)dialog.findViewById(ViewIds.bt_cancel));
        noButton.setText(getString(StringResourceIds.cancel));
        noButton.setOnClickListener(new CloseDialogNoListener(this));
        Button yesButton = ((Button)dialog.findViewById(ViewIds.bt_yes));
        yesButton.setText(getString(StringResourceIds.close));
        yesButton.setOnClickListener(new CloseDialogYesListener(this));

        share = (ImageView) findViewById(ViewIds.iv_share);
        share.setOnClickListener(this);

        sreturn = (ImageView) findViewById(ViewIds.iv_reta);
        sreturn.setOnClickListener(this);

        privecy = (ImageView) findViewById(ViewIds.iv_privecy);
        privecy.setOnClickListener(this);


        // Only this view has its own listener. It opens StartActivity on each tap and keeps this
        // activity in the back stack.
        start = (ImageView) findViewById(ViewIds.start);
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Mainactivity.this, StartActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Binds ad assets to child views. A missing asset hides its view. The icon uses GONE so its
     * space collapses; the other views use INVISIBLE and keep their space.
     */
    public final void populateNativeAdView(d_2 nativeAd,
                                      UnifiedNativeAdView adView) {
        // Asset views are registered on adView before setNativeAd at the end, so the ad is
        // attached to a fully populated view.
        adView.setMediaView((MediaView)adView.findViewById(ViewIds.ad_media));

        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
        adView.setPriceView(adView.findViewById(ViewIds.ad_price));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds.ad_store));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        px unifiedAd = (px) nativeAd;
        String headline = null;
        // A null nativeAd raises a NullPointerException here, before any text is set.
        if (unifiedAd == null) {
            throw null;
        }
        // A RemoteException leaves headline null, and setText(null) shows empty text.
        try {
            headline = unifiedAd.a.b();
        } catch (RemoteException e) {
            ct.E3("", e);
        }
        headlineView.setText(headline);


        if (nativeAd.b() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.c());
        }

        px iconAd = (px) nativeAd;
        if (iconAd.c == null)
            adView.getIconView().setVisibility(View.GONE);
        else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    iconAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.d() == null)
            adView.getPriceView().setVisibility(View.INVISIBLE);
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null)
            adView.getStoreView().setVisibility(View.INVISIBLE);
        else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.f());
        }


        // The rating value is narrowed to float for RatingBar.
        if (nativeAd.e() == null)
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else {
            ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null)
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        nativeAd.g();

    }
}
