/*
 * Runs after the interstitial ad finishes, hands the cropped file to the video player screen, then
 * closes the crop screen so Back does not return to it.
 */
package app.videocrop.listeners;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import app.ads.AdManager;

public class OpenPlayerCallback implements AdManager.AdCallback {
    public final VideoCropActivity activity;

    public OpenPlayerCallback(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The output path travels under the extra key "song", which the player side has to use to
        // read it.
        intent.putExtra("song", activity.outputPath);
        activity.startActivity(intent);
        activity.finish();
    }
}
