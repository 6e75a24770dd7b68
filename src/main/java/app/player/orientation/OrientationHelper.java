/*
 * Turns raw angles from an OrientationEventListener into portrait or landscape reports, but only
 * while the system auto-rotate setting is on. Each angle snaps to 0, 90, 180 or 270 when it lies
 * near one. lastRotation keeps the last snapped value so that a repeat is reported as -1. The
 * listener delivers angles only after orientationListener.enable() has been called.
 */
package app.player.orientation;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;

/**
 * Reports device rotation to a callback while auto-rotate is on.
 */
public class OrientationHelper {

	public final Context context;
	public final OrientationEventListener orientationListener;

	/**
	 * Starts at -1, which no snapped angle equals, so the first snapped angle is always reported.
	 */
	public int lastRotation = -1;

	public OrientationHelper(Context context, OrientationCallback callback) {
		this.context = context;

		orientationListener = new OrientationEventListener(context) {

			@Override public void onOrientationChanged(int orientation) {

				int rotation;

				if (callback != null) {

					boolean autoRotateOn;
					try {
						autoRotateOn = Settings.System.getInt(OrientationHelper.this.context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
					}catch (Settings.SettingNotFoundException  e) {
						Log.e(OrientationHelper.class.getSimpleName(), ""+e.getMessage());
						autoRotateOn = false;
					}

					if (autoRotateOn) {

						if (orientation == ORIENTATION_UNKNOWN) {
							callback.onRotationChanged(-1);
							return;

						} else if ((orientation <= 350) && (orientation >= 10)){
							if (orientation > 80 && orientation < 100){
								rotation = 90;
							}else if (orientation > 170 && orientation < 190){
								rotation = 180;
							}else if (orientation > 260 && orientation < 280) {
								rotation = 270;
							}else {
								// Between the snap ranges: ignore
								return;
							}
						}else {
							// Within 10 degrees of upright
							rotation = 0;
						}

						if (lastRotation == rotation) {
							callback.onRotationChanged(-1);
							return;
						}

						lastRotation = rotation;
						if (rotation == 0 || rotation == 180) {
							callback.onRotationChanged(0);

						}else {
							callback.onRotationChanged(1);
						}
					}
				}
			}
		};
	}
}
