/*
 * Implements the ad callback: when the interstitial ends it starts the video player with the
 * activity's outputPath under the "song" extra, then finishes the activity so going back does not
 * return to it.
 */
package app.elreto;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.elreto.ElreToActivity;

import app.ads.AdManager;

/**
 * Opens the saved video in the player and closes the mirror screen.
 */
public class ElreToAdListener implements AdManager.AdCallback {
    public final ElreToActivity activity;

    public ElreToAdListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.putExtra("song", activity.outputPath);
        activity.startActivity(intent);
        activity.finish();
    }
}
