/*
 * Closes the joiner activity when the dialog button it is attached to is pressed, whichever button
 * index is reported.
 */
package app.dormelia;

import android.content.DialogInterface;

import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final AudioJoinerActivity activity;

    public ExitDialogListener(AudioJoinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
