/*
 * After the interstitial ad closes, opens VideoPlayer on the saved output file, passed as the
 * "song" extra, and finishes the reverse screen.
 */
package g.m.a.videoreverse;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

import app.ads.AdManager;

public class VideoReversePlayerCallback implements AdManager.AdCallback {

    public final VideoReverseActivity activity;

    public VideoReversePlayerCallback(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.putExtra("song", activity.outputPath);
        activity.startActivity(intent);
        // Finishing removes the reverse screen from the back stack, so Back from the player skips
        // it.
        activity.finish();
    }
}
