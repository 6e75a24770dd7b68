/*
 * Dismisses the activity's progress dialog when MediaPlayer reports an error;
 * activity.progressDialog must already be set, for example by SplitShowProgressTask.
 */
package app.belrotec;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

public class SplitErrorListener implements MediaPlayer.OnErrorListener
{
    public final VideoSplitterActivity activity;

    public SplitErrorListener(VideoSplitterActivity act)
    {
        activity = act;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        activity.progressDialog.dismiss();
        // Returning false marks the error unhandled, so MediaPlayer then calls its
        // OnCompletionListener, if one is set.
        return false;
    }
}
