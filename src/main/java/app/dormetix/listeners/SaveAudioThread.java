/*
 * Cuts a span out of the activity's input audio with ffmpeg on its own thread, then goes back to
 * the UI thread to report the result. The frame range is turned into a start time and a length in
 * seconds through the activity's waveformView. The activity's progressDialog is dismissed in
 * either case, so it must exist before the thread starts. On success songPath is set, the media
 * scanner is told about the file and the interstitial is shown with a PlayerLaunchListener. Any
 * other return code goes to the cutter's showError instead.
 */
package app.dormetix.listeners;

import android.content.Intent;
import android.net.Uri;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;

import java.io.File;

import app.ads.AdManager;
import app.res2.StringResourceIds;

/**
 * Writes the song's frames from startFrame to endFrame into outPath with ffmpeg, titled fileName,
 * then shows the interstitial and the player; a failure is shown by the cutter.
 */
public class SaveAudioThread extends Thread {
    public final MP3CutterActivity activity;
    public final String outPath;
    public final int startFrame;
    public final int endFrame;
    public final String fileName;
    public final int duration;

    public SaveAudioThread(MP3CutterActivity activity, String outPath, int startFrame, int endFrame, String fileName, int duration) {
        this.activity = activity;
        this.outPath = outPath;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.fileName = fileName;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Start and length become ffmpeg's -ss and -t. Example: frames 100 to 400 give a start of
        // framesToSeconds(100) and a length of framesToSeconds(300).
        String start = String.valueOf(activity.waveformView.framesToSeconds(startFrame));
        String length = String.valueOf(activity.waveformView.framesToSeconds(endFrame - startFrame));
        // -y overwrites an existing file at outPath, and the title tag is set from fileName.
        // FFmpeg.execute blocks until ffmpeg finishes, which is why this runs on its own thread.
        final int returnCode = FFmpeg.execute(new String[]{"-y", "-ss", start, "-t", length, "-i", activity.inputFilePath, "-metadata", "title=" + fileName, outPath});
        // The dialog, the broadcast and the ad must be handled on the main thread, so the result
        // is handed over here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                // A failed cut stops here, leaving songPath unchanged and showing no ad.
                if (returnCode != Config.RETURN_CODE_SUCCESS) {
                    activity.showError(new Exception("ffmpeg returned " + returnCode), StringResourceIds.write_error);
                    return;
                }
                activity.songPath = outPath;
                // The scan request lets the media store list the new file so other apps and
                // pickers can find it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(new File(outPath)));
                activity.sendBroadcast(mediaScanIntent);
                AdManager.getInstance().showInterstitial(activity, new PlayerLaunchListener(activity));
            }
        });
    }
}
