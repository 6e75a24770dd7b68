/*
 * Completion callback for the slow-motion activity's asynchronous mobile-ffmpeg run, and every
 * outcome dismisses the given progress dialog. On success it broadcasts a media scan request for
 * the activity's videoPath, then asks AdManager to show an interstitial whose finish callback,
 * PlayerLaunchCallback, opens the result in VideoPlayer and closes the activity. A cancel does
 * nothing more; any other return code shows a toast and logs the code.
 */
package g.m.a.slowmotion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.ads.AdManager;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;

import java.io.File;

public class ConvertCallback implements ExecuteCallback {

    public final SlowMotionVideoActivity activity;
    public final ProgressDialog progressDialog;

    public ConvertCallback(SlowMotionVideoActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    // Return code 0 means success, 255 means cancelled.
    @Override
    public void apply(final long executionId, final int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            progressDialog.dismiss();

            // The scan request goes out before the ad step, because PlayerLaunchCallback later
            // finishes this activity.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(activity.videoPath)));
            activity.sendBroadcast(intent);

            AdManager.getInstance().showInterstitial(activity, new PlayerLaunchCallback(activity));

        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
