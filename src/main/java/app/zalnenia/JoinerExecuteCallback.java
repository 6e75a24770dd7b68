/*
 * Reacts to the end of the asynchronous FFmpeg join. On success it closes the progress dialog,
 * sends a scan broadcast for the output file, and also asks MediaScannerConnection to scan it.
 * When that scan completes, or if starting it throws, the activity's delayedRunnable is posted on
 * its handler to run after 100 ms. Any other code closes the dialog, and only a real failure also
 * shows a toast.
 */
package app.zalnenia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

import java.io.File;

public class JoinerExecuteCallback implements ExecuteCallback {
    public final ZalneNiaActivity activity;
    public final ProgressDialog dialog;

    public JoinerExecuteCallback(ZalneNiaActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i("mobile-ffmpeg", "Async command execution completed successfully.");
            this.dialog.dismiss();
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(new File(this.activity.outputPath)));
            this.activity.sendBroadcast(mediaScanIntent);

            try {
                // Passing null for the MIME types lets the scanner infer the type from the file
                // extension.
                MediaScannerConnection.scanFile(this.activity, new String[]{this.activity.outputPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // Posting through the handler runs delayedRunnable on the handler's
                        // thread, not inside the scan callback.
                        activity.handler.postDelayed(activity.delayedRunnable, 100L);
                    }
                });
            } catch (Exception e) {
                // If scanFile throws, the same delayed post still happens, so the step that
                // follows is not skipped.
                this.activity.handler.postDelayed(this.activity.delayedRunnable, 100L);
            }
        } else {
            // Return code 255 means the user cancelled; any other non-zero code is logged as a
            // failure and asks for another video. Both close the dialog.
            this.dialog.dismiss();
            if (returnCode == Config.RETURN_CODE_CANCEL) {
                Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
            } else {
                Toast.makeText(this.activity, "Please change video", Toast.LENGTH_SHORT).show();
                Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
            }

        }
    }
}
