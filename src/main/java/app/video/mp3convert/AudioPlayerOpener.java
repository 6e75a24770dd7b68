/*
 * Ad callback for the MP3 tool: after the interstitial, starts AudioPlayer with the activity's
 * current songPath under "song" and isfrom set to true. It then finishes the converter activity,
 * so going back does not return to it.
 */
package app.video.mp3convert;

import android.content.Intent;
import android.os.Bundle;

import com.zalneza.allvideoeditor.AudioPlayer;
import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

import app.ads.AdManager;

public class AudioPlayerOpener implements AdManager.AdCallback {
    public final VideoToMP3ConverterActivity activity;
    public AudioPlayerOpener(VideoToMP3ConverterActivity activity) { this.activity = activity; }
    @Override public void onAdFinished() {
        Intent intent = new Intent(activity, AudioPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putString("song", activity.songPath);
        bundle.putBoolean("isfrom", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
