/*
 * After the interstitial finishes, opens AudioPlayer on the compressed file through the song
 * extra, with isfrom set true. It then finishes the compressor activity, so going back from the
 * player does not return to it.
 */
package app.velvara;

import android.content.Intent;
import android.os.Bundle;

import com.zalneza.allvideoeditor.AudioPlayer;
import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;

import app.ads.AdManager;

public class CompressOpenPlayerCallback implements AdManager.AdCallback {
    public final AudioCompressorActivity activity;

    public CompressOpenPlayerCallback(AudioCompressorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent newIntent = new Intent(activity, AudioPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putString("song", activity.outputPath);
        bundle.putBoolean("isfrom", true);
        newIntent.putExtras(bundle);
        activity.startActivity(newIntent);
        activity.finish();
    }
}
