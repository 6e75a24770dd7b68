/*
 * Reports a playback error with a toast and sets activity.videoPlayable to false.
 */
package app.fenvitix;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

public class RotatePlayerErrorListener implements MediaPlayer.OnErrorListener
{
    public final FenviTixActivity activity;

    public RotatePlayerErrorListener(FenviTixActivity act)
    {
        activity = act;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        Toast.makeText(activity.getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
        activity.videoPlayable = false;
        // Returning true marks the error handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
