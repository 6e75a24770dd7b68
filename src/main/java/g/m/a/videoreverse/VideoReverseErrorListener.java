/*
 * Handles a playback error in the reverse screen's video player by closing the loading dialog that
 * the loading runnable stored on the activity.
 */
package g.m.a.videoreverse;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

public class VideoReverseErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoReverseActivity activity;

    public VideoReverseErrorListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.loadingDialog.dismiss();
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
