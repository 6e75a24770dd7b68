/*
 * Makes the mirror panel the only visible one, hiding crop, rotate and flip, and records mode 1.
 * The sibling listeners set 2 for crop, 3 for rotate and 4 for flip.
 */
package app.elreto;

import android.view.View;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToShowPanelClickListener implements View.OnClickListener {
    public final ElreToActivity activity;

    public ElreToShowPanelClickListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorLayout.setVisibility(View.VISIBLE);
        this.activity.cropLayout.setVisibility(View.GONE);
        this.activity.rotateLayout.setVisibility(View.GONE);
        this.activity.flipLayout.setVisibility(View.GONE);
        this.activity.mode = 1;
    }
}
