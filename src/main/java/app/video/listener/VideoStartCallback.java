/*
 * Ad callback that starts the given VideoView once the ad flow reports it has finished.
 */
package app.video.listener;

import android.widget.VideoView;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

import app.ads.AdManager;

public class VideoStartCallback implements AdManager.AdCallback {
    public final ActivityShortVideoVerticalPlayer player;
    public final VideoView videoView;

    public VideoStartCallback(ActivityShortVideoVerticalPlayer player, VideoView videoView) {
        this.player = player;
        this.videoView = videoView;
    }

    @Override
    public void onAdFinished() {
        // Playback starts only here, after the ad flow has finished.
        videoView.start();
    }
}
