/*
 * Handles the result of the ffmpeg join. Each outcome dismisses the progress dialog. On success
 * the output file is sent to the media scanner so media apps can list it, and an interstitial is
 * shown whose completion opens the player. A cancel is only logged, and any other code shows a
 * toast and logs the code.
 */
package app.dormelia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

import java.io.File;

import app.ads.AdManager;

public class JoinResultCallback implements ExecuteCallback {
    public final AudioJoinerActivity activity;
    public final ProgressDialog progressDialog;

    public JoinResultCallback(AudioJoinerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            progressDialog.dismiss();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // outputPath must already hold the full file path that JoinClickListener set.
            mediaScanIntent.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(mediaScanIntent);
            // The player is opened by OpenPlayerCallback when the ad finishes, not here.
            AdManager.getInstance().showInterstitial(activity, new OpenPlayerCallback(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            progressDialog.dismiss();
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change audio", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
