/*
 * After the interstitial ad closes, opens VideoPlayer on the saved output file and finishes the
 * mute screen.
 */
package g.m.a.videomute;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

import app.ads.AdManager;

public class VideoMutePlayerCallback implements AdManager.AdCallback {

    public final VideoMuteActivity activity;

    public VideoMutePlayerCallback(VideoMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        // CLEAR_TOP clears any activities stacked above an existing VideoPlayer in the task
        // instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("song", activity.outputPath);
        activity.startActivity(intent);
        // Finishing removes the mute screen from the back stack, so Back from the player skips it.
        activity.finish();
    }
}
