/*
 * Opens the sharing screen for one saved video after an ad completes. AdManager calls
 * onAdFinished, which starts ActivityVideoSharing from MyWorkActivity and passes the video's file
 * path as the videoFilePath extra.
 */
package app.screens;

import android.content.Intent;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MyCreationVideoData;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityVideoSharing;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.MyWorkActivity;

import app.ads.AdManager;

public class MyWorkShareCallback implements AdManager.AdCallback {
    public final MyWorkActivity activity;
    public final MyCreationVideoData video;

    public MyWorkShareCallback(MyWorkActivity activity, MyCreationVideoData video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onAdFinished() {
        // getFilePath is called only when the ad finishes, not when the callback is built.
        activity.startActivity(new Intent(activity, ActivityVideoSharing.class)
                .putExtra("videoFilePath", video.getFilePath()));
    }
}
