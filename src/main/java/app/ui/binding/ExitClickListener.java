/*
 * Dialog button handler that finishes the given activity whichever button is pressed. The
 * AppHelper argument is not stored.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener{
	public final Activity activity;

	public ExitClickListener(AppHelper appHelper, Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.finish();
	}
}
