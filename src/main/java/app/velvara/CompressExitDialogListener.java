/*
 * Closes the compressor activity when the dialog button it is attached to is pressed, whichever
 * button index is reported.
 */
package app.velvara;

import android.content.DialogInterface;

import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;

public class CompressExitDialogListener implements DialogInterface.OnClickListener {
    public final AudioCompressorActivity activity;

    public CompressExitDialogListener(AudioCompressorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
