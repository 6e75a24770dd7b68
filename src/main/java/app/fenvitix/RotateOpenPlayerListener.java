/*
 * Ad callback for the rotate screen: when the ad finishes, it opens VideoPlayer with
 * activity.outputPath under the "song" extra and finishes the activity. Unlike
 * RotateFinishCallback, it sets no CLEAR_TOP flag.
 */
package app.fenvitix;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

public class RotateOpenPlayerListener implements app.ads.AdManager.AdCallback
{
    public final FenviTixActivity activity;

    public RotateOpenPlayerListener(FenviTixActivity act)
    {
        activity = act;
    }

    @Override
    public void onAdFinished()
    {
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
        intent.putExtra("song", activity.outputPath);
        activity.startActivity(intent);
        activity.finish();
    }
}
