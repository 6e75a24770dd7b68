/*
 * When the rotate screen's video plays to its end, resets the button to the play icon and clears
 * activity.isPlaying, so the next click in RotatePreparedListener's handler starts playback again.
 */
package app.fenvitix;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

import app.res2.DrawableRes;

public class RotatePlaybackCompletion implements MediaPlayer.OnCompletionListener
{
    public final FenviTixActivity activity;

    public RotatePlaybackCompletion(FenviTixActivity act)
    {
        activity = act;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        activity.playButton.setBackgroundResource(DrawableRes.play2);
        activity.isPlaying = Boolean.FALSE;
    }
}
