/*
 * Dialog button handler that closes the cutter activity; the dialog and the button index are
 * ignored, so any button it is attached to ends the screen.
 */
package app.dormetix.listeners;

import android.content.DialogInterface;

import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;

/**
 * FinishClickListener
 * Finishes the activity when the dialog button is clicked.
 */
public class FinishClickListener implements DialogInterface.OnClickListener {

    public final MP3CutterActivity mp3CutterActivity;

    public FinishClickListener(MP3CutterActivity mp3CutterActivity) {
        this.mp3CutterActivity = mp3CutterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        mp3CutterActivity.finish();
    }
}
