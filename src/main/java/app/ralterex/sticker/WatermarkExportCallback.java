package app.ralterex.sticker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;

import java.io.File;

/**
 * Async callback for watermark export task
 */
public class WatermarkExportCallback implements ExecuteCallback {

    public final RalteRexActivity activity;
    public final ProgressDialog dialog;

    public WatermarkExportCallback(RalteRexActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Return code 0 is success; 255 is logged as a user cancel, and any other code as a failure.
     * Both close the dialog, and a failure asks for another video.
     */
    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i("mobile-ffmpeg", "Async command execution completed successfully.");
            dialog.dismiss();
            // Reads activity.outputPath, so that field must hold the exported file's path by now;
            // the broadcast asks the media scanner to index it.
            activity.sendBroadcast(
                    new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(activity.outputPath))
                    )
            );
            activity.onExportCompleted();
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            dialog.dismiss();
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {
            dialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }

}
