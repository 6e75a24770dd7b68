/*
 * Links AdManager to LyricalVideoEditActivity. When the ad layer calls onAdFinished, the callback
 * checks the activity's progress container. If it is GONE, the callback builds a Bundle with the
 * video's id and title and then calls renderVideo.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

import app.ads.AdManager;

/**
 * Starts the video render once the ad has finished, unless one is already in progress.
 */
public class EditActivityAnalyticsCallback implements AdManager.AdCallback {
    public final LyricalVideoEditActivity activity;

    public EditActivityAnalyticsCallback(LyricalVideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // Any visibility other than GONE skips the render, including INVISIBLE.
        if (activity.binding.progressLayout.progressContainer.getVisibility() == View.GONE) {
            Bundle bundle = new Bundle();
            bundle.putString("video_id", String.valueOf(activity.videoModel.getId()));
            bundle.putString("video_name", activity.videoModel.getTitle());

            activity.renderVideo();
        }
    }
}
