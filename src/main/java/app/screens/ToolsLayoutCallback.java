/*
 * Takes the result of a NativeAdLoader request for ActivityVideoEditorTools and applies it to the
 * given LinearLayout. An error hides the container; a loaded view replaces its contents.
 */
package app.screens;

import android.view.View;
import android.widget.LinearLayout;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityVideoEditorTools;

import app.ads.NativeAdLoader;

/**
 * Shows the loaded view in the container of ActivityVideoEditorTools, or hides the container on error.
 */
public class ToolsLayoutCallback implements NativeAdLoader.NativeCallback {
    public final ActivityVideoEditorTools tools;
    public final LinearLayout container;

    public ToolsLayoutCallback(ActivityVideoEditorTools tools, LinearLayout container) {
        this.tools = tools;
        this.container = container;
    }

    @Override
    public void onError(String error) {
        // GONE frees the container's layout space, and the error text is not used.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(View adView) {
        // Clearing first keeps the new view as the only child across repeated loads.
        container.removeAllViews();
        container.addView(adView);
    }
}
