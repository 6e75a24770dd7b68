/*
 * Creates and shows an indeterminate "Loading..." dialog on the compressor activity and keeps it
 * in progressDialog, where ErrorListener and other callers later dismiss it.
 */
package app.video.compress;

import android.app.ProgressDialog;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

public class ShowLoadingRunnable implements Runnable {
    public final VideoCompressor compressor;

    public ShowLoadingRunnable(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void run() {
        compressor.progressDialog = ProgressDialog.show(compressor, "", "Loading...", true);
    }
}
