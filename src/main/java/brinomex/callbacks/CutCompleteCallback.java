/*
 * Handles the end of an asynchronous FFmpeg cut started from BrinoMex. On success it closes the
 * dialog, broadcasts a media scan for outputPath and shows an interstitial that continues into
 * OpenPlayerCallback. On failure it closes the dialog and asks for a different video.
 */
package brinomex.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.brinomex.BrinoMex;

import java.io.File;

import app.ads.AdManager;

public class CutCompleteCallback implements ExecuteCallback {
    public final BrinoMex cutter;
    public final ProgressDialog dialog;

    public CutCompleteCallback(BrinoMex cutter, ProgressDialog dialog) {
        this.cutter = cutter;
        this.dialog = dialog;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            dialog.dismiss();
            // The scan broadcast asks the media store to index the new file at outputPath before
            // the player opens it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(cutter.outputPath)));
            cutter.sendBroadcast(mediaScanIntent);
            AdManager.getInstance().showInterstitial(cutter, new OpenPlayerCallback(cutter));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            dialog.dismiss();
            // The cutter activity serves as the toast's context.
            Toast.makeText(cutter, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
