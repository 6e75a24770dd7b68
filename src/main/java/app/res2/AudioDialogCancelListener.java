/*
 * Dialog button handler tied to an AudioPlayer whose onClick is empty, so a click changes no
 * player state.
 */
package app.res2;

import android.content.DialogInterface;

import com.zalneza.allvideoeditor.AudioPlayer;

public class AudioDialogCancelListener implements DialogInterface.OnClickListener {
    public final AudioPlayer player;

    public AudioDialogCancelListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
