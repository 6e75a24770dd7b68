/*
 * Dismisses the activity's loading dialog when playback reports an error, and returns false, which
 * tells the player the error was not handled here.
 */
package app.elreto;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToErrorListener implements MediaPlayer.OnErrorListener {
    public final ElreToActivity activity;

    public ElreToErrorListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.activity.loadingDialog.dismiss();
        return false;
    }
}
