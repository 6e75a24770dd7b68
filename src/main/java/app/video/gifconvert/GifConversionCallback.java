/*
 * Handles the end of an asynchronous FFmpeg run for the GIF tool. On success it closes the
 * progress dialog, asks the media scanner to index the file at VideoToGIFActivity.videoUrl, then
 * shows an interstitial ad whose callback opens the preview screen. A cancelled run is only
 * logged. Any other return code closes the dialog and asks the user to pick another video.
 */
package app.video.gifconvert;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;

import java.io.File;

import app.ads.AdManager;

public class GifConversionCallback implements ExecuteCallback {
    public final VideoToGIFActivity activity;
    public final ProgressDialog progressDialog;
    public GifConversionCallback(VideoToGIFActivity activity, ProgressDialog progressDialog) {
        this.activity = activity; this.progressDialog = progressDialog;
    }
    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            progressDialog.dismiss();
            // The same static videoUrl is later handed to the preview screen by GifPreviewOpener.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(VideoToGIFActivity.videoUrl))));
            AdManager.getInstance().showInterstitial(activity, new GifPreviewOpener(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
