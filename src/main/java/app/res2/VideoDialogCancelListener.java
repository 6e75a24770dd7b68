/*
 * Dialog button handler tied to a VideoPlayer whose onClick is empty, so a click changes no player
 * state.
 */
package app.res2;

import android.content.DialogInterface;

import com.zalneza.allvideoeditor.VideoPlayer;

public class VideoDialogCancelListener implements DialogInterface.OnClickListener {
    public final VideoPlayer player;

    public VideoDialogCancelListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
