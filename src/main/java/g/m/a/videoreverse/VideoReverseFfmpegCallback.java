/*
 * Handles the end of an asynchronous FFmpeg run for the reverse screen. On success it closes the
 * progress dialog, asks the media scanner to index activity.outputPath, and shows an interstitial
 * ad whose callback opens the result. A cancel is only logged. Any other code closes the dialog
 * and shows a toast.
 */
package g.m.a.videoreverse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

import java.io.File;

import app.ads.AdManager;

public class VideoReverseFfmpegCallback implements ExecuteCallback {

    public final VideoReverseActivity activity;
    public final ProgressDialog dialog;

    public VideoReverseFfmpegCallback(VideoReverseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // 0 means success, 255 means the command was cancelled
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            dialog.dismiss();
            // The scan broadcast makes the new output file visible to gallery apps without waiting
            // for a later media scan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(intent);
            // Opening the player waits until the ad ends, through VideoReversePlayerCallback,
            // which reads the same outputPath.
            AdManager.getInstance().showInterstitial(activity, new VideoReversePlayerCallback(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            dialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
