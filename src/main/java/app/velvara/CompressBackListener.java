/*
 * Forwards a click on the attached view to the compressor activity's back handling, so the button
 * acts like the system back key.
 */
package app.velvara;

import android.view.View;

import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;

public class CompressBackListener implements View.OnClickListener {
    public final AudioCompressorActivity activity;

    public CompressBackListener(AudioCompressorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
