/*
 * After the interstitial finishes, opens AudioPlayer on the joined file through the song extra,
 * with isfrom set true. It then finishes the joiner activity, so going back from the player does
 * not return to it.
 */
package app.dormelia;

import android.content.Intent;
import android.os.Bundle;

import com.zalneza.allvideoeditor.AudioPlayer;
import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

import app.ads.AdManager;

public class OpenPlayerCallback implements AdManager.AdCallback {
    public final AudioJoinerActivity activity;

    public OpenPlayerCallback(AudioJoinerActivity activity) {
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
