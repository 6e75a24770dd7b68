/*
 * Starts ffmpeg to cut the picked audio at PendingMediaInfo.path to the activity's start time and
 * duration and re-encode it as MP3 at the selected bitrate. The output folder is created under the
 * main app folder. The full file path is stored in activity.outputPath, which the result callback
 * and the player launch read afterwards.
 */
package app.velvara;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;

import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;
import app.util.PathBuilder;

import java.io.File;

public class CompressClickListener implements View.OnClickListener {
    public final AudioCompressorActivity activity;

    public CompressClickListener(AudioCompressorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringBuilder outputDir = new StringBuilder();
        // On Android 10 (Q) and later the base is the Movies storage directory; earlier versions use the
        // root directory from PathBuilder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PathBuilder.appendDirectory(Environment.DIRECTORY_MOVIES, outputDir);
        } else {
            PathBuilder.appendStorageRoot(outputDir);
        }
        String folderName = activity.getResources().getString(StringResourceIds.MainFolderName);
        outputDir.append("/").append(folderName);
        // outputPath briefly holds only the folder and is overwritten with the full file path once
        // the folder exists.
        activity.outputPath = outputDir.toString();

        File outputFolder = new File(activity.outputPath);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }

        String folder = outputFolder.getAbsolutePath();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Names are COM_ plus the millisecond time, for example COM_<millis>.mp3.
        String fileName = "COM_" + timestamp;
        activity.outputPath = folder + '/' + fileName + ".mp3";

        String[] cmd = new String[0];

        // The three branches build the same command and differ only in the -b:a value. The bitrate
        // must be 64, 128 or 256 to get a non-empty command.
        if (activity.bitrate == 64) {
            // The fields are joined as hour:minute:second without zero padding. For example, 0, 1
            // and 5 give "0:1:5".
            String startTime = this.activity.startHour + ":" + this.activity.startMinute + ":" + this.activity.startSecond;
            String duration = this.activity.durationHour + ":" + this.activity.durationMinute + ":" + this.activity.durationSecond;
            // -y overwrites an existing file. Because -ss and -t come before -i, they seek in the
            // input and limit how much of it is read.
            cmd = new String[]{"-y", "-ss", startTime, "-t", duration, "-i", PendingMediaInfo.path, "-b:a", "64k", this.activity.outputPath};
        } else if (activity.bitrate == 128) {
            String startTime = this.activity.startHour + ":" + this.activity.startMinute + ":" + this.activity.startSecond;
            String duration = this.activity.durationHour + ":" + this.activity.durationMinute + ":" + this.activity.durationSecond;
            cmd = new String[]{"-y", "-ss", startTime, "-t", duration, "-i", PendingMediaInfo.path, "-b:a", "128k", this.activity.outputPath};
        } else if (activity.bitrate == 256) {
            String startTime = this.activity.startHour + ":" + this.activity.startMinute + ":" + this.activity.startSecond;
            String duration = this.activity.durationHour + ":" + this.activity.durationMinute + ":" + this.activity.durationSecond;
            cmd = new String[]{"-y", "-ss", startTime, "-t", duration, "-i", PendingMediaInfo.path, "-b:a", "256k", this.activity.outputPath};
        }
        activity.runCommand(cmd);
    }
}
