/*
 * Closes the compressor's progress dialog when playback fails; returning false lets MediaPlayer go
 * on to call its completion listener, if one is set.
 */
package app.video.compress;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoCompressor compressor;

    public ErrorListener(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        compressor.progressDialog.dismiss();
        return false;
    }
}
