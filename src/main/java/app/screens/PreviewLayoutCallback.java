/*
 * Takes the result of a NativeAdLoader request for ActivityTemplatePreview and applies it to the
 * given LinearLayout. An error hides the container; a loaded view replaces its contents.
 */
package app.screens;

import android.view.View;
import android.widget.LinearLayout;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

import app.ads.NativeAdLoader;

/**
 * Shows the loaded view in the container of ActivityTemplatePreview, or hides the container on error.
 */
public class PreviewLayoutCallback implements NativeAdLoader.NativeCallback {
    public final ActivityTemplatePreview activity;
    public final LinearLayout container;

    public PreviewLayoutCallback(ActivityTemplatePreview activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(String error) {
        // GONE frees the container's layout space, and the error text is ignored.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(View adView) {
        // Clearing first keeps the loaded view as the only child across repeated loads.
        container.removeAllViews();
        container.addView(adView);
    }
}
