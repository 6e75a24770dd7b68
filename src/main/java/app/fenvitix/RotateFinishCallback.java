/*
 * Handles the end of an asynchronous FFmpeg run for the rotate screen. Success opens VideoPlayer
 * on activity.outputPath and finishes this activity. Cancellation and failure both dismiss the
 * dialog, and failure also shows a toast.
 */
package app.fenvitix;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

public class RotateFinishCallback implements ExecuteCallback
{
    public final FenviTixActivity activity;
    public final ProgressDialog progressDialog;

    public RotateFinishCallback(FenviTixActivity act, ProgressDialog dialog)
    {
        activity = act;
        progressDialog = dialog;
    }

    @Override
    public void apply(long executionId, int returnCode)
    {
        if (returnCode == Config.RETURN_CODE_SUCCESS)
        {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            progressDialog.dismiss();
            Intent intent = new Intent(activity.getApplicationContext(), VideoPlayer.class);
            // If a VideoPlayer is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The output path travels to the player under the "song" extra key.
            intent.putExtra("song", activity.outputPath);
            activity.startActivity(intent);
            activity.finish();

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
