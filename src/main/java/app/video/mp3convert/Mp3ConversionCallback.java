/*
 * Reacts to the end of the FFmpeg run that extracts audio for the MP3 tool. On success it closes
 * the progress dialog. For MP3 output it renames the produced file in the tool's folder to an .mp3
 * extension and points songPath at it. It then has the media scanner index songPath and shows an
 * interstitial whose callback opens the audio player. Cancel and failure only close the dialog,
 * and failure also shows a toast.
 */
package app.video.mp3convert;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

import java.io.File;

import app.ads.AdManager;
import app.res2.StringResourceIds;

/**
 * Handles the result of the MP3 conversion: 0 is success, 255 is cancel, and anything else is a
 * failure that asks for another video.
 */
public class Mp3ConversionCallback implements ExecuteCallback {
    public final VideoToMP3ConverterActivity activity;
    public Mp3ConversionCallback(VideoToMP3ConverterActivity activity) { this.activity = activity; }
    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Async command execution completed successfully.");
            activity.progressDialog.dismiss();
            if (activity.outputFormat.equals("MP3")) {
                // The tool's folder: on SDK 29 and above under the public Movies directory, below
                // 29 under the external storage root.
                File theDir = new File((Build.VERSION.SDK_INT >= 29 ?
                        new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()) :
                        new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsoluteFile())).append("/" + activity.getString(StringResourceIds.MainFolderName) + "/" + activity.getString(StringResourceIds.VideoToMP3)).toString());
                // For example, a songPath ending in VideoToMP3/clip.m4a gives fileName clip.m4a
                // and name clip. The file name must contain a dot, since lastIndexOf returning -1
                // would make substring throw.
                String fullName = activity.songPath;
                String fileName = fullName.substring(fullName.lastIndexOf("/") + 1);
                String name = fileName.substring(0, fileName.lastIndexOf("."));
                // Give the output file an .mp3 extension
                if (theDir.exists()) {
                    File file = new File(theDir, fileName);
                    File mp3File = new File(theDir, new StringBuilder().append(name).append(".mp3").toString());
                    if (file.exists()) file.renameTo(mp3File);
                    // songPath switches to the .mp3 path whenever the folder exists, whether or
                    // not there was a file to rename.
                    activity.songPath = mp3File.getPath();
                }
            }
            // Scanning comes after any rename, so the index sees the final name. The file is
            // announced by broadcast, then through scanMedia (whose exceptions are only printed),
            // then by broadcast again.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(activity.songPath)));
            activity.sendBroadcast(scanIntent);
            try { activity.scanMedia(activity.songPath); } catch (Exception e) { e.printStackTrace(); }
            Intent rescanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            rescanIntent.setData(Uri.fromFile(new File(activity.songPath)));
            activity.sendBroadcast(rescanIntent);
            AdManager.getInstance().showInterstitial(activity, new AudioPlayerOpener(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            activity.progressDialog.dismiss();
            Log.i(Config.TAG, "Async command execution cancelled by user.");
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Please change video", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }
}
