/*
 * Ad completion callback that opens the audio player on the cut song, then closes the cutter
 * screen.
 */
package app.dormetix.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.zalneza.allvideoeditor.AudioPlayer;
import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;

import app.ads.AdManager;

public class PlayerLaunchListener implements AdManager.AdCallback {
    public final MP3CutterActivity activity;

    public PlayerLaunchListener(MP3CutterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity, AudioPlayer.class);
        Bundle arg = new Bundle();
        // The song path is read when the ad finishes, not when the listener is built, so it sees
        // any path assigned after construction.
        arg.putString("song", activity.songPath);
        arg.putBoolean("isfrom", true);
        intent.putExtras(arg);
        activity.startActivity(intent);
        activity.finish();
    }
}
