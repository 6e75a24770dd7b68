package app.zalnenia;

import android.content.Intent;
import android.os.Bundle;

import com.zalneza.allvideoeditor.zalnenia.AddAudioActivity;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

import app.ads.AdManager;

/**
 * After the ad, opens AddAudioActivity with the joiner's joinedPath under "song"; unlike the other
 * callbacks, the joiner is not finished.
 */
public class OpenAudioAdderListener implements AdManager.AdCallback {
    public final ZalneNiaActivity activity;

    public OpenAudioAdderListener(ZalneNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity, AddAudioActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("song", activity.joinedPath);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
