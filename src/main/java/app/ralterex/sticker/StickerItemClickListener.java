/*
 * Handles a tap on the sticker list by decoding the chosen sticker into activity.stickerBitmap and
 * setting the activity result to OK. Only items marked fromAssets are handled; a tap on any other
 * item has no effect beyond refreshing the adapter.
 */
package app.ralterex.sticker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;

import java.io.InputStream;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {

    public final RalteRexActivity activity;

    public StickerItemClickListener(RalteRexActivity activity) {
        this.activity = activity;
    }

    private static final String TAG = "sticker";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerItem item = activity.stickerItems.get(position);
        activity.stickerAdapter.notifyDataSetChanged();
        if (item.fromAssets) { // add sticker from Assets folder
            try {
                // The tapped position indexes both stickerItems and stickerAssetPaths, so the two
                // must stay in the same order.
                InputStream in = activity.getAssets().open(activity.stickerAssetPaths[position]);
                activity.stickerBitmap = BitmapFactory.decodeStream(in);
                in.close();
                activity.stickerListLayout.setVisibility(View.GONE);
                Log.e(TAG, "0");
            } catch (Exception e) {
                activity.stickerBitmap = BitmapFactory.decodeFile(item.path.replace("file://", ""));
            }
            // Runs after both the asset path and the fallback, even when decodeFile returned null.
            activity.setResult(Activity.RESULT_OK);
        }
    }
}
