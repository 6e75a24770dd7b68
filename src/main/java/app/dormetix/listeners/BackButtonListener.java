/*
 * Routes a view click to the owning cutter activity's back handling, so a button acts like the
 * system back key.
 */
package app.dormetix.listeners;

import android.view.View;

import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;

/**
 * BackButtonListener
 * Calls the activity's onBackPressed when clicked.
 */
public class BackButtonListener implements View.OnClickListener {

    public final MP3CutterActivity mp3CutterActivity;

    public BackButtonListener(MP3CutterActivity mp3CutterActivity) {

        this.mp3CutterActivity = mp3CutterActivity;
    }

    @Override
    public void onClick(View v) {
        mp3CutterActivity.onBackPressed();
    }
}
