/*
 * Ad completion callback that opens VideoPlayer on the slow-motion activity's videoPath, passed as
 * the "song" extra with FLAG_ACTIVITY_CLEAR_TOP, then finishes the activity so Back does not
 * return to it.
 */
package g.m.a.slowmotion;

import android.content.Intent;

import app.ads.AdManager;
import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;

public class PlayerLaunchCallback implements AdManager.AdCallback {

    public final SlowMotionVideoActivity activity;

    public PlayerLaunchCallback(SlowMotionVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // The application context only names the target class; the activity starts the intent, so
        // no FLAG_ACTIVITY_NEW_TASK is needed.
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("song", activity.videoPath);
        activity.startActivity(intent);
        activity.finish();
    }
}
