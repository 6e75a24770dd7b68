/*
 * Links AdManager to ActivityVideoEditorTools. When the ad ends, onAdFinished checks the progress
 * container. If it is GONE, the callback fills a Bundle with the video's id and title and then
 * calls renderVideo.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityVideoEditorTools;

import app.ads.AdManager;

/**
 * Starts the video render once the ad has finished, unless one is already in progress.
 */
public class ToolsExportCallback implements AdManager.AdCallback {
    public final ActivityVideoEditorTools tools;

    public ToolsExportCallback(ActivityVideoEditorTools tools) {
        this.tools = tools;
    }

    @Override
    public void onAdFinished() {
        // Any visibility other than GONE skips the render, including INVISIBLE.
        if (tools.binding.progressLayout.progressContainer.getVisibility() == View.GONE) {
            Bundle bundle = new Bundle();
            bundle.putString("video_id", String.valueOf(tools.videoModel.getId()));
            bundle.putString("video_name", tools.videoModel.getTitle());
            tools.renderVideo();
        }
    }
}
