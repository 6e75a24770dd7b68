/*
 * Ad callback that, once the interstitial finishes, opens the exported video in the player screen
 * and closes the editor activity.
 */
package app.calsarel;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;

import app.ads.AdManager;

public class PlayerLauncher implements AdManager.AdCallback {

    public final CalsaRelVideoActivity activity;

    public PlayerLauncher(CalsaRelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.putExtra("song", activity.outputVideoPath);
        activity.startActivity(intent);
        // Finishing removes the editor from the back stack, so going back from the player does not
        // return to it.
        activity.finish();
    }
}
