/*
 * Handles the end of an asynchronous FFmpeg run for the splitter. On success it dismisses the
 * dialog, rescans the output folder so the media scanner sees the saved files, shows a toast with
 * outputName and finishes the activity. On failure it dismisses the dialog and asks for another
 * video, and on cancellation it only logs.
 */
package app.belrotec;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

import app.util.PathBuilder;

import java.io.File;

public class SplitFinishCallback implements ExecuteCallback
{
    public final VideoSplitterActivity activity;
    public final ProgressDialog progressDialog;
    public final String outputName;

    /**
     * outputName is the name shown in the success toast.
     */
    public SplitFinishCallback(VideoSplitterActivity act, ProgressDialog dialog, String outputName)
    {
        activity = act;
        progressDialog = dialog;
        this.outputName = outputName;
    }

    @Override
    public void apply(long executionId, int returnCode)
    {
        // Config's return codes pick the branch: success, cancel, and every other value counts as
        // failure.
        if (returnCode == Config.RETURN_CODE_SUCCESS)
        {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            progressDialog.dismiss();

            StringBuilder dirPath = new StringBuilder();

            // From Android 10 (Q) onward the folder path is built from the public Movies
            // directory; on older versions it is built from the storage root, both through
            // PathBuilder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                PathBuilder.appendDirectory(Environment.DIRECTORY_MOVIES, dirPath);
            else
                PathBuilder.appendStorageRoot(dirPath);

            // The whole folder is scanned rather than one file, so every part written there
            // becomes visible.
            File destination = new File(dirPath + "/");
            scanFolder(destination);

            Toast.makeText(activity, PathBuilder.newBuilder("Video Saved  ").append(outputName).toString(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        else if (returnCode == Config.RETURN_CODE_CANCEL)
        {
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        }
        else
        {
            progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }

    /**
     * Asks the media scanner to index every file in the folder and its subfolders, where the parts
     * are. Every file is rescanned, not just the new ones.
     */
    public void scanFolder(File folder)
    {
        // listFiles returns null when the path is not a directory or cannot be read, which ends
        // that branch of the recursion quietly.
        File[] files = folder.listFiles();
        if (files == null)
        {
            return;
        }

        // let the media scanner pick up every saved file
        for (File file : files)
        {
            if (file.isFile())
            {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                activity.getApplicationContext().sendBroadcast(intent);
            }
            else
            {
                // Anything that is not a regular file, such as a subfolder, is descended into, so
                // the scan covers the whole tree.
                scanFolder(file);
            }
        }
    }
}
