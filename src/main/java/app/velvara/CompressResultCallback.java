/*
 * Handles the result of the ffmpeg compression. On success it dismisses the progress dialog, has
 * the media scanner index the output file and shows an interstitial whose completion opens the
 * player. A cancel is only logged. Any other code dismisses the dialog, shows a toast and logs the
 * code.
 */
package app.velvara;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;

import java.io.File;

import app.ads.AdManager;

public class CompressResultCallback implements ExecuteCallback {
    public final AudioCompressorActivity activity;
    public final ProgressDialog progressDialog;

    public CompressResultCallback(AudioCompressorActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.e("mobile-ffmpeg", "Async command execution completed successfully.");
            progressDialog.dismiss();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // outputPath must already hold the full file path that CompressClickListener set.
            mediaScanIntent.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(mediaScanIntent);
            // The player is opened by CompressOpenPlayerCallback after the ad, not here.
            AdManager.getInstance().showInterstitial(activity, new CompressOpenPlayerCallback(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            Log.e("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change audio", Toast.LENGTH_SHORT).show();
            Log.e("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
