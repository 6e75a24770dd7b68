/*
 * Takes the result of a NativeAdLoader request for LyricalVideoEditActivity and applies it to the
 * given LinearLayout. An error hides the container; a loaded view replaces whatever it held.
 */
package app.screens;

import android.view.View;
import android.widget.LinearLayout;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

import app.ads.NativeAdLoader;

/**
 * Shows the loaded view in the container of LyricalVideoEditActivity, or hides the container on error.
 */
public class EditActivityLayoutCallback implements NativeAdLoader.NativeCallback {
    public final LyricalVideoEditActivity activity;
    public final LinearLayout container;

    public EditActivityLayoutCallback(LyricalVideoEditActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(String error) {
        // GONE frees the container's layout space, and the error text is not read.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(View adView) {
        // Clearing first leaves the new view as the only child, so repeated loads do not stack
        // views.
        container.removeAllViews();
        container.addView(adView);
    }
}
