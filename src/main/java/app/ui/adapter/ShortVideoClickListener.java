package app.ui.adapter;

import android.view.View;

import app.ads.AdManager;
import app.video.listener.OpenPlayerCallback;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoOpener;

/**
 * Routes a short-video tap through the interstitial. OpenPlayerCallback then receives the
 * listener and the bind-time position.
 */
public class ShortVideoClickListener implements View.OnClickListener {
    public final VideoInfoAdapter adapter;
    public final int position;

    public ShortVideoClickListener(VideoInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be a ShortVideoOpener, because it is cast here and its
        // activity hosts the ad.
        ShortVideoOpener listener = (ShortVideoOpener) adapter.listener;
        OpenPlayerCallback adCallback = new OpenPlayerCallback(listener, position);
        AdManager.getInstance().showInterstitial(listener.outer.activity, adCallback);
    }

}
