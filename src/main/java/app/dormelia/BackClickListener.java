/*
 * Forwards a click on the attached view to the joiner activity's back handling, so the button acts
 * like the system back key.
 */
package app.dormelia;

import android.view.View;

import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

public class BackClickListener implements View.OnClickListener {
    public final AudioJoinerActivity activity;

    public BackClickListener(AudioJoinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
