/*
 * Opens the flip panel alone, hiding the mirror, crop and rotate panels, and records mode 4. The
 * other panel listeners use 1 for mirror, 2 for crop and 3 for rotate.
 */
package app.elreto;

import android.view.View;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToShowFlipClickListener implements View.OnClickListener {
    public final ElreToActivity activity;

    public ElreToShowFlipClickListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorLayout.setVisibility(View.GONE);
        this.activity.cropLayout.setVisibility(View.GONE);
        this.activity.rotateLayout.setVisibility(View.GONE);
        this.activity.flipLayout.setVisibility(View.VISIBLE);
        this.activity.mode = 4;
    }
}
