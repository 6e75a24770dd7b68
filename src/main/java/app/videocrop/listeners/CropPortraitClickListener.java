/*
 * Locks the crop box to a tall 8:16 shape when the portrait button is tapped and marks that choice
 * as selected. It writes to public views of the crop activity and sets all nine indicator views,
 * leaving only the portrait indicator shown.
 */
package app.videocrop.listeners;

import android.view.View;

import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import app.res2.DrawableRes;

public class CropPortraitClickListener implements View.OnClickListener {
    public final VideoCropActivity activity;

    public CropPortraitClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);

        // 8:16 reduces to 1:2, so a crop box 200 wide becomes 400 high.
        activity.cropImageView.setAspectRatio(8,16);
        // The reset runs before this button's pressed background is set, so that highlight is
        // applied last.
        activity.resetCropButtons();

        activity.cropPortraitButton.setBackgroundResource(DrawableRes.ic_crop_portrait_press);
        activity.crop35Indicator.setVisibility(View.GONE);
        activity.crop34Indicator.setVisibility(View.GONE);
        activity.landscapeIndicator.setVisibility(View.GONE);
        activity.crop32Indicator.setVisibility(View.GONE);
        activity.customIndicator.setVisibility(View.GONE);
        activity.portraitIndicator.setVisibility(View.VISIBLE);
        activity.squareIndicator.setVisibility(View.GONE);
        activity.crop23Indicator.setVisibility(View.GONE);
        activity.crop45Indicator.setVisibility(View.GONE);
    }
}
