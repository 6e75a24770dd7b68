/*
 * Runs after the interstitial that follows a video-row tap. It records the tapped position in the
 * adapter's lastPlayedPosition, then starts the HD player with the video's path as "url" and its
 * name as "name". The position is the one captured when the row was bound.
 */
package app.ui.adapter;

import android.content.Intent;

import app.ads.AdManager;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.Video;
import com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer.ActivityHdVideoPlayer;

public class OpenPlayerCallback implements AdManager.AdCallback {
    public final VideoClickListener clickListener;

    public OpenPlayerCallback(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdFinished() {
        MixedVideoAdapter adapter = clickListener.adapter;
        adapter.lastPlayedPosition = clickListener.position;
        Video video = (Video) adapter.items.get(clickListener.position);
        Intent intent=new Intent(clickListener.adapter.activity, ActivityHdVideoPlayer.class);
        intent.putExtra("url", video.getPath());
        intent.putExtra("name", video.getName());
        clickListener.adapter.activity.startActivity(intent);
    }
}
