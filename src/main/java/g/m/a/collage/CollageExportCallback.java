/*
 * Completion callback for an asynchronous mobile-ffmpeg run started by the video collage editor.
 * On success the activity's outputPath file is passed to the media scanner twice, once through
 * MediaScannerConnection and once through a scan broadcast, and the activity's afterExportRunnable
 * is posted on its handler one second later. A cancel only logs; any other return code shows a
 * toast and logs the code.
 */
package g.m.a.collage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videocollage.VideoCollageMakerActivity;

import java.io.File;

public class CollageExportCallback implements ExecuteCallback {

    public final VideoCollageMakerActivity activity;
    public final ProgressDialog progressDialog;

    public CollageExportCallback(VideoCollageMakerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    // Return code 0 means success, 255 means cancelled.
    @Override
    public void apply(long executionId, int returnCode) {
        // All three branches dismiss the progress dialog, so it closes whatever the outcome.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            progressDialog.dismiss();
            // Reads outputPath and context from the activity at call time, so they must be set
            // before the command finishes.
            MediaScannerConnection.scanFile(activity.context, new String[]{activity.outputPath}, new String[]{"mkv"}, null);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(activity.outputPath))));
            activity.handler.postDelayed(activity.afterExportRunnable, 1000L);

        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            progressDialog.dismiss();
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
