/*
 * Locks the crop box to a square shape when its button is tapped and marks that choice as
 * selected. It writes to public views of the crop activity and sets all nine indicator views,
 * leaving only the square indicator shown.
 */
package app.videocrop.listeners;

import android.view.View;

import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import app.res2.DrawableRes;

public class CropSquareClickListener implements View.OnClickListener {
    public final VideoCropActivity activity;

    public CropSquareClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);

        // 10:10 reduces to 1:1, so a crop box 300 wide is also 300 high.
        activity.cropImageView.setAspectRatio(10,10);
        // The reset runs before this button's pressed background is set, so that highlight is
        // applied last.
        activity.resetCropButtons();

        activity.cropSquareButton.setBackgroundResource(DrawableRes.ic_crop_square_press);
        activity.crop35Indicator.setVisibility(View.GONE);
        activity.crop34Indicator.setVisibility(View.GONE);
        activity.landscapeIndicator.setVisibility(View.GONE);
        activity.crop32Indicator.setVisibility(View.GONE);
        activity.customIndicator.setVisibility(View.GONE);
        activity.portraitIndicator.setVisibility(View.GONE);
        activity.squareIndicator.setVisibility(View.VISIBLE);
        activity.crop23Indicator.setVisibility(View.GONE);
        activity.crop45Indicator.setVisibility(View.GONE);
    }
}
