/*
 * Shows only the crop panel, hides the mirror, rotate and flip panels, and sets mode to 2. Across
 * the four panel listeners, mode is 1 for mirror, 2 for crop, 3 for rotate and 4 for flip.
 */
package app.elreto;

import android.view.View;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToShowCropClickListener implements View.OnClickListener {
    public final ElreToActivity activity;

    public ElreToShowCropClickListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorLayout.setVisibility(View.GONE);
        this.activity.cropLayout.setVisibility(View.VISIBLE);
        this.activity.rotateLayout.setVisibility(View.GONE);
        this.activity.flipLayout.setVisibility(View.GONE);
        this.activity.mode = 2;
    }
}
