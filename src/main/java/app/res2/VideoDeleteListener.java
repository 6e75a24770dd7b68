/*
 * Handles a dialog button that deletes the video at the player's videoPath. If the file exists, it
 * is removed from disk and its row is deleted from the player's contentUri, matched on the path
 * column. The screen then closes through onBackPressed, whether or not the file existed.
 */
package app.res2;

import android.content.DialogInterface;
import android.provider.MediaStore;

import com.zalneza.allvideoeditor.VideoPlayer;

import java.io.File;

public class VideoDeleteListener implements DialogInterface.OnClickListener {
    public final VideoPlayer player;

    public VideoDeleteListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        final File file = new File(player.videoPath);
        if (file.exists()) {
            file.delete();
            try {
                final String where = MediaStore.Audio.Media.DATA + "=?";
                // Failures of this MediaStore delete are swallowed so the closing step below still
                // runs.
                player.getContentResolver().delete(player.contentUri, where, new String[]{player.videoPath});
            } catch (Exception ignored) {
            }
        }
        player.onBackPressed();
    }
}
