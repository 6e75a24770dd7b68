/*
 * Handles the end of an asynchronous mobile-ffmpeg run for the movie maker screen, choosing what
 * happens from the return code. On success it dismisses the progress dialog and clears the
 * activity's processing flag. It then asks the media scanner to index the output file and shows an
 * interstitial ad whose finish hands off to SongReadyListener. On a failure it dismisses the
 * dialog and shows a retry toast. A user cancel only logs.
 */
package app.solsavo;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL;
import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;
import static com.arthenica.mobileffmpeg.Config.TAG;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity;

import app.ads.AdManager;

import java.io.File;

public class FfmpegCallback implements ExecuteCallback
{
  public final MoiveMakerActivity activity;
  public final ProgressDialog progressDialog;

  public FfmpegCallback(MoiveMakerActivity activity, ProgressDialog progressDialog)
  {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void apply(final long executionId, final int returnCode) {
    if (returnCode == RETURN_CODE_SUCCESS) {
      Log.i(TAG, "Async command execution completed successfully.");

      progressDialog.dismiss();

      // Cleared before the scan broadcast and the ad so that the activity no longer sees a job in
      // progress while the ad is up.
      activity.isProcessing = false;
      // The scan request for activity.outputPath lets the new file appear in MediaStore queries,
      // such as the one VideoListFragment runs.
      activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(
              activity.outputPath))));
      AdManager.getInstance().showInterstitial(activity, new SongReadyListener(activity));
    } else if (returnCode == RETURN_CODE_CANCEL) {
      // Only logs: the dialog and the processing flag are not touched on this path.
      Log.i(TAG, "Async command execution cancelled by user.");
    } else {
      progressDialog.dismiss();
      Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT)
              .show();
      Log.i(TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
    }
  }
}
