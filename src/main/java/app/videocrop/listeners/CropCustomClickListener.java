/*
 * Reacts to a tap on the custom crop option by freeing the crop box from any fixed ratio and
 * marking this option as the selected one. It writes straight to public views of the crop
 * activity, so those views must exist before a click can arrive.
 */
package app.videocrop.listeners;

import android.view.View;

import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import app.res2.DrawableRes;

public class CropCustomClickListener implements View.OnClickListener {
    public final VideoCropActivity activity;

    public CropCustomClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(false);
        // The reset runs before this button gets its pressed background, so that highlight is
        // applied last.
        activity.resetCropButtons();

        activity.cropCustomButton.setBackgroundResource(DrawableRes.ic_crop_custom_press);
        activity.crop35Indicator.setVisibility(View.GONE);
        activity.crop34Indicator.setVisibility(View.GONE);
        activity.landscapeIndicator.setVisibility(View.GONE);
        activity.crop32Indicator.setVisibility(View.GONE);
        // All nine indicator views are written on every tap, leaving only the custom one shown.
        activity.customIndicator.setVisibility(View.VISIBLE);
        activity.portraitIndicator.setVisibility(View.GONE);
        activity.squareIndicator.setVisibility(View.GONE);
        activity.crop23Indicator.setVisibility(View.GONE);
        activity.crop45Indicator.setVisibility(View.GONE);
    }
}
