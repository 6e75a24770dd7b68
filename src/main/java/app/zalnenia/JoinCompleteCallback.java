/*
 * Handles the end of an asynchronous FFmpeg run for AddAudioActivity, using that activity's
 * progress dialog, paths and media URI. Success hands control to AudioPlayerCallback through the
 * interstitial; cancel and failure close the dialog, and failure also asks for a different audio.
 */
package app.zalnenia;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.zalnenia.AddAudioActivity;

import java.io.File;

import app.ads.AdManager;

/**
 * On success, indexes videoPath, deletes the file at outputVideo.uri and its media store row, then
 * shows the ad.
 */
public class JoinCompleteCallback implements ExecuteCallback {
    public final AddAudioActivity activity;

    public JoinCompleteCallback(AddAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // Only the success code does the scanning and cleanup; RETURN_CODE_CANCEL and every other
        // code go to the branches below.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            // Scans videoPath, the path AudioPlayerCallback later passes to the player, so the
            // media store indexes it.
            MediaScannerConnection.scanFile(activity.context, new String[]{ activity.videoPath }, new String[]{ "mkv" }, null);
            File realFile = new File(activity.outputVideo.uri);
            if(realFile.exists()){

                realFile.delete();
                try {
                    // Deletes the media store row whose _data column equals the deleted file's
                    // path; any exception is swallowed so the ad and player still follow.
                    activity.getContentResolver().delete(activity.mediaUri, "_data=?", new String[]{ activity.outputVideo.uri });
                }catch (Exception ignored){}
            }
            MediaScannerConnection.scanFile(activity.context, new String[]{ activity.outputVideo.uri }, new String[]{ "mkv" }, null);
            // The interstitial comes only after the file work; its callback then opens the player
            // and finishes the activity.
            AdManager.getInstance().showInterstitial(activity, new AudioPlayerCallback(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            activity.progressDialog.dismiss();
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Please change audio", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
