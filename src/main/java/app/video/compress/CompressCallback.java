/*
 * Reacts to the end of an asynchronous FFmpeg compression started by VideoCompressor. On success
 * it asks the media scanner to index the output file, then shows an interstitial ad whose
 * completion opens the player through OpenPlayerCallback. On cancel or failure it only closes the
 * dialog and reports the outcome.
 */
package app.video.compress;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

import app.ads.AdManager;

import java.io.File;

public class CompressCallback implements ExecuteCallback {
    public final VideoCompressor compressor;
    public final ProgressDialog dialog;

    public CompressCallback(VideoCompressor compressor, ProgressDialog dialog) {
        this.compressor = compressor;
        this.dialog = dialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // Return code 0 means success and 255 a cancel; every path dismisses the dialog.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            dialog.dismiss();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // compressor.outputPath must already name the finished file; Uri.fromFile turns it
            // into a file URI for the scanner.
            mediaScanIntent.setData(Uri.fromFile(new File(compressor.outputPath)));
            compressor.sendBroadcast(mediaScanIntent);
            // The ad is shown on the static VideoCompressor.activity, while the follow-up callback
            // is bound to this compressor instance.
            AdManager.getInstance().showInterstitial(VideoCompressor.activity, new OpenPlayerCallback(compressor));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            dialog.dismiss();
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            dialog.dismiss();
            // Any code other than success or cancel counts as a failure: the screen stays open and
            // only a short toast plus a log line report it.
            Toast.makeText(compressor, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
