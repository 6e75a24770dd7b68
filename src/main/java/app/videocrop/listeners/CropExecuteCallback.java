/*
 * Receives the end result of an asynchronous FFmpeg crop run and decides where the screen goes
 * next. On success it closes the progress dialog, asks the media scanner to index the file at the
 * activity's output path, and shows an interstitial whose callback opens the player. On failure it
 * closes the dialog and shows a short message. On cancellation it only logs.
 */
package app.videocrop.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import java.io.File;

import app.ads.AdManager;

public class CropExecuteCallback implements ExecuteCallback {
    public final VideoCropActivity activity;
    public final ProgressDialog progressDialog;

    public CropExecuteCallback(VideoCropActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {

            Log.i(Config.TAG, "Async command execution completed successfully.");
            progressDialog.dismiss();
            // The scan broadcast asks Android to add the new file at outputPath to the media store
            // so other apps can find it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(intent);

            // The player opens only after the ad step reports it has finished, through
            // OpenPlayerCallback.
            AdManager.getInstance().showInterstitial(activity, new OpenPlayerCallback(activity));

        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
