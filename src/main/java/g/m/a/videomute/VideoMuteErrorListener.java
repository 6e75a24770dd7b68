/*
 * Handles a playback error in the mute screen's video player by closing the loading dialog that
 * the loading runnable stored on the activity.
 */
package g.m.a.videomute;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

public class VideoMuteErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoMuteActivity activity;

    public VideoMuteErrorListener(VideoMuteActivity activity) {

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
