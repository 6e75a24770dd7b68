/*
 * Runs after the interstitial ad closes. It opens VideoPlayer on the finished output file, passed
 * under the "song" extra, then finishes the movie maker activity, so going back does not return to
 * it.
 */
package app.solsavo;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity;

import app.ads.AdManager;

public class SongReadyListener implements AdManager.AdCallback
{
  public final MoiveMakerActivity activity;

  public SongReadyListener(MoiveMakerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onAdFinished()
  {
    Intent intent = new Intent(activity.getApplicationContext(),
            VideoPlayer.class);
    intent.putExtra("song", activity.outputPath);
    activity.startActivity(intent);
    activity.finish();
  }
}
