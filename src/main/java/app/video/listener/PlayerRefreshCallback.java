/*
 * Result callback that ignores the boolean, points the player at the shared video list and redraws
 * its adapter.
 */
package app.video.listener;

import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class PlayerRefreshCallback implements Constant.ResultCallback {
    public final ActivityShortVideoVerticalPlayer player;

    public PlayerRefreshCallback(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }

    @Override
    public void onResult(boolean res) {
        // The list is swapped before notifying, so the share listeners' later position lookups
        // read the refreshed list.
        player.videoList = Constant.videos;
        player.adapter.notifyDataSetChanged();
    }
}
