/*
 * Holds static helpers used across screens and two shared static fields. The helpers cover the
 * progress dialog through Constant's singleton, dp to pixel conversion, a network check, cursor
 * column reads and the crop screen's result. The dialog helpers go through that one singleton, so
 * showProgressDialog and dismissProgressDialog act on the same dialog. The cursor helpers read
 * only the row the cursor is on; moving the cursor is left to the caller.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;

/**
 * Small static helpers shared across the app.
 */
public class AppUtils {

    /**
     * The ExoPlayer download cache, created once by the first template preview.
     */
    public static com.google.android.exoplayer2.upstream.cache.SimpleCache downloadCache;

    /**
     * Position of the selected row in FontListAdapter.
     */
    public static int selectedPosition;

    /**
     * Shows the app's progress dialog on the activity.
     */
    public static void showProgressDialog(Activity activity) {
        Constant.getInstance().showProgressDialog(activity);
    }

    /**
     * Dismisses the progress dialog shown by showProgressDialog(Activity).
     */
    public static void dismissProgressDialog() {
        Constant.getInstance().dismissDialog();
    }

    /**
     * Converts dp to pixels with the system display density.
     */
    public static int dpToPx(double dp) {
        // Uses the system resources, not an activity's, so the density is that of the default
        // display. Example: 3 dp at density 2.75 gives 8.25, which rounds to 8.
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false rather than an exception.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The _id column of the cursor's current row.
     */
    public static String getId(Cursor cursor) {
        // Goes through getString, so a cursor without an _id column throws in the same way.
        return getString(cursor, "_id");
    }

    /**
     * The named column of the cursor's current row.
     */
    public static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent instead
        // of returning -1, and the cursor must already be on a row.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * The result the crop screen returned in the intent.
     */
    public static CropImage.ActivityResult getCropResult(Intent intent) {
        return CropImage.getActivityResult(intent);
    }
}
