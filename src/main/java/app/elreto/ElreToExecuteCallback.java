/*
 * Handles the end of an asynchronous FFmpeg run for this screen, based on its return code. Success
 * closes the progress dialog, asks the media scanner to index the output file, then shows an
 * interstitial. Failure closes the dialog and shows a toast, while cancellation only logs.
 */
package app.elreto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.elreto.ElreToActivity;

import app.ads.AdManager;

import java.io.File;

public class ElreToExecuteCallback implements ExecuteCallback {
    public final ElreToActivity activity;
    public final ProgressDialog dialog;

    public ElreToExecuteCallback(ElreToActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // Any code other than success or cancel falls through to the failure branch.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i("mobile-ffmpeg", "Async command execution completed successfully.");
            this.dialog.dismiss();
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(new File(this.activity.outputPath)));
            // The scan broadcast gets the new file at outputPath added to the media store, so
            // gallery and player apps can list it.
            this.activity.sendBroadcast(mediaScanIntent);
            // The result opens only after the ad finishes, through ElreToAdListener.
            AdManager.getInstance().showInterstitial(this.activity, new ElreToAdListener(this.activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {
            this.dialog.dismiss();
            Toast.makeText(this.activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
        }

    }
}
