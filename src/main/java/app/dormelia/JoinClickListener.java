/*
 * Starts ffmpeg to join the picked audio at PendingMediaInfo.path with the activity's second path
 * into one MP3 at the selected bitrate. Playback is paused first. The output path is then built
 * under the public Music folder and stored in activity.outputPath, which the result callback and
 * the player launch read later.
 */
package app.dormelia;

import android.os.Environment;
import android.view.View;

import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

import app.res2.DrawableRes;
import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;

import java.io.File;

public class JoinClickListener implements View.OnClickListener {
    public final AudioJoinerActivity activity;

    public JoinClickListener(AudioJoinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The player must exist and be playing before it is paused. A state exception is only
        // logged, so the join still goes ahead.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            try {
                activity.mediaPlayer.pause();
                activity.playButton.setImageResource(DrawableRes.ic_playlist_play);
                activity.playButton.setContentDescription(activity.getResources().getText(StringResourceIds.play));
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            }
        }
        String folderPath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .getAbsolutePath();
        // outputPath holds only the folder here and is replaced by the full file path once the
        // folder exists.
        activity.outputPath = folderPath
                + '/'
                + activity.getResources().getString(StringResourceIds.MainFolderName)
                + '/'
                + activity.getString(StringResourceIds.AudioJoiner);

        File joinFolder = new File(activity.outputPath);
        if (!joinFolder.exists()) {
            joinFolder.mkdirs();
        }
        String folder = joinFolder.getAbsolutePath();
        // The millisecond time keeps names distinct between runs, giving for example
        // JoinMP3_<millis>.mp3.
        String fileName = "JoinMP3_" + System.currentTimeMillis();
        activity.outputPath = folder + '/' + fileName + ".mp3";

        // ffmpeg concat protocol: both inputs are read as one stream and encoded at the chosen bitrate
        String concatPath = "concat:" + PendingMediaInfo.path + '|' + activity.secondPath;
        // -map_metadata 0 copies tags from the single concat input, and an int bitrate of 128
        // becomes "128k".
        String[] cmd = new String[]{"-i", concatPath, "-b:a", activity.bitrate + "k", "-map_metadata", "0", activity.outputPath};

        activity.runCommand(cmd);
    }
}
