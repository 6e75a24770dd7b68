/*
 * After the interstitial, opens VideoPlayer on the cut file at outputPath and finishes BrinoMex,
 * so going back does not return to the cutter.
 */
package brinomex.callbacks;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.brinomex.BrinoMex;

import app.ads.AdManager;

public class OpenPlayerCallback implements AdManager.AdCallback {
    public final BrinoMex cutter;

    public OpenPlayerCallback(BrinoMex cutter) {
        this.cutter = cutter;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(cutter.getApplicationContext(), VideoPlayer.class);
        // CLEAR_TOP closes the activities above a VideoPlayer that is already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("song", cutter.outputPath);
        cutter.startActivity(intent);
        cutter.finish();
    }
}
