/*
 * Locks the crop box to a 4:3 width-to-height shape when its button is tapped and marks that
 * choice as selected. It writes to public views of the crop activity and sets all nine indicator
 * views, leaving only the crop34 indicator shown.
 */
package app.videocrop.listeners;

import android.view.View;

import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import app.res2.DrawableRes;

public class CropFourThreeClickListener implements View.OnClickListener {
    public final VideoCropActivity activity;

    public CropFourThreeClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);

        // For example, a crop box 400 wide becomes 300 high.
        activity.cropImageView.setAspectRatio(4,3);
        // The reset runs before this button's pressed background is set, so that highlight is
        // applied last.
        activity.resetCropButtons();

        activity.crop34Button.setBackgroundResource(DrawableRes.ic_crop_34_press);
        activity.crop35Indicator.setVisibility(View.GONE);
        activity.crop34Indicator.setVisibility(View.VISIBLE);
        activity.landscapeIndicator.setVisibility(View.GONE);
        activity.crop32Indicator.setVisibility(View.GONE);
        activity.customIndicator.setVisibility(View.GONE);
        activity.portraitIndicator.setVisibility(View.GONE);
        activity.squareIndicator.setVisibility(View.GONE);
        activity.crop23Indicator.setVisibility(View.GONE);
        activity.crop45Indicator.setVisibility(View.GONE);
    }
}
