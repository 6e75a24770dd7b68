/*
 * Handles the end of an asynchronous FFmpeg conversion for VideoConverteractivity. Every outcome
 * dismisses the activity's progress dialog. On success the file named by the static outputPath is
 * handed to the media scanner before a toast points the user to the gallery.
 */
package app.video.convert;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videoconverter.VideoConverteractivity;

import java.io.File;

public class ConvertCompleteCallback implements ExecuteCallback
{
    public final VideoConverteractivity.ConvertHolder holder;

    public ConvertCompleteCallback(VideoConverteractivity.ConvertHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void apply(long executionId, int returnCode)
    {
        if (returnCode == Config.RETURN_CODE_SUCCESS)
        {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // outputPath is read from a static field when the callback fires, so it must already
            // hold this conversion's file at that moment.
            intent.setData(Uri.fromFile(new File(VideoConverteractivity.outputPath)));
            this.holder.activity.sendBroadcast(intent);
            this.holder.activity.progressDialog.dismiss();
            Toast.makeText(this.holder.activity, "Video convert successfully check your gallery", Toast.LENGTH_SHORT).show();
        }
        else if (returnCode == Config.RETURN_CODE_CANCEL)
        {
            this.holder.activity.progressDialog.dismiss();
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        }
        else
        {
            // Failures only log the return code; unlike success, the user sees no toast.
            this.holder.activity.progressDialog.dismiss();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
