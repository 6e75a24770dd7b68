/*
 * Handles the end of an asynchronous FFmpeg export run. Every outcome dismisses the progress
 * dialog. On success it also asks the media scanner to index the file at the activity's
 * outputVideoPath, then shows an interstitial ad whose callback opens the result in the player.
 * Cancellation and failure both show the same toast and differ only in what they log.
 */
package app.calsarel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;

import java.io.File;

import app.ads.AdManager;

public class ExportCallback implements ExecuteCallback {

    public final CalsaRelVideoActivity activity;
    public final ProgressDialog progressDialog;

    public ExportCallback(CalsaRelVideoActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void apply(final long executionId, final int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {

            Log.i("mobile-ffmpeg", "Async command execution completed successfully.");
            progressDialog.dismiss();

            // Let the media scanner pick up the exported video
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan request is built from outputVideoPath, so that field must already hold the
            // export's destination when this callback fires.
            intent.setData(Uri.fromFile(new File(activity.outputVideoPath)));
            activity.sendBroadcast(intent);

            // The player is not launched here; it opens only once the ad callback reports that the
            // interstitial has finished.
            AdManager.getInstance().showInterstitial(activity, new PlayerLauncher(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {

            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {

            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
