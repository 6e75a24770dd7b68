/*
 * Opens the category's video screen after an interstitial ad finishes, passing the category name
 * as the "name" extra.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterVideo;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showInterstitial(adapter.activity,new AdManager.AdCallback() {
            @Override
            public void onAdFinished() {
                // The category is looked up only when the ad completes, using the position
                // captured at bind time against the adapter's list as it is then.
                adapter.activity.startActivity(new Intent(adapter.activity, KimeMasterVideo.class).
                        putExtra("name", adapter.categories.get(position).getCategory()));
            }
        });
    }
}
