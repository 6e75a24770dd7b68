package app.zalnenia;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.zalnenia.AddAudioActivity;

import app.ads.AdManager;

/**
 * After the ad, plays the file at videoPath and finishes AddAudioActivity so it leaves the back
 * stack.
 */
public class AudioPlayerCallback implements AdManager.AdCallback {
    public final AddAudioActivity activity;

    public AudioPlayerCallback(AddAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.putExtra("song", activity.videoPath);
        activity.startActivity(intent);
        activity.finish();
    }
}
