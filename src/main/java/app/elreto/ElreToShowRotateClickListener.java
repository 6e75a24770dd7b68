/*
 * Leaves only the rotate panel visible, hiding mirror, crop and flip, and records mode 3. The
 * sibling listeners set 1 for mirror, 2 for crop and 4 for flip.
 */
package app.elreto;

import android.view.View;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToShowRotateClickListener implements View.OnClickListener {
    public final ElreToActivity activity;

    public ElreToShowRotateClickListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorLayout.setVisibility(View.GONE);
        this.activity.cropLayout.setVisibility(View.GONE);
        this.activity.rotateLayout.setVisibility(View.VISIBLE);
        this.activity.flipLayout.setVisibility(View.GONE);
        this.activity.mode = 3;
    }
}
