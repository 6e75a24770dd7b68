/*
 * Holds a video row's adapter and bind-time position; a tap shows an interstitial, then
 * OpenPlayerCallback reads both to open the player.
 */
package app.ui.adapter;

import android.view.View;

import app.ads.AdManager;

public class VideoClickListener implements View.OnClickListener {
    public final MixedVideoAdapter adapter;
    public final int position;

    public VideoClickListener(MixedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showInterstitial(adapter.activity, new OpenPlayerCallback(this));
    }
}
