/*
 * Handles a dialog button that deletes the audio file at the player's audioPath. If the file
 * exists, it is removed from disk, its MediaStore audio row is deleted, and the screen closes
 * through onBackPressed.
 */
package app.res2;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.zalneza.allvideoeditor.AudioPlayer;

import java.io.File;

public class AudioDeleteListener implements DialogInterface.OnClickListener {
    public final AudioPlayer player;

    public AudioDeleteListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        final File file = new File(player.audioPath);
        if (file.exists()) {
            file.delete();
            try {
                // The content URI is derived from the path. The where clause matches the row whose
                // path column equals audioPath. Failures here are swallowed, so the back
                // navigation still runs.
                Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(player.audioPath);
                final String where = MediaStore.Audio.Media.DATA + "=?";
                Log.e("","=====Enter ====" + contentUri);
                player.getContentResolver().delete(contentUri, where, new String[]{player.audioPath});
            } catch (Exception ignored) {
            }
            player.onBackPressed();
        }
    }
}
