package app.ui.adapter;

import android.view.View;

import app.ads.AdManager;
import app.video.listener.ShortVideoPlayCallback;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoItemListener;

/**
 * Routes a short-video tap through the interstitial. ShortVideoPlayCallback then receives the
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
        // adapter.listener must be a ShortVideoItemListener, because it is cast here and its
        // activity hosts the ad.
        ShortVideoItemListener listener = (ShortVideoItemListener) adapter.listener;
        ShortVideoPlayCallback adCallback = new ShortVideoPlayCallback(listener, position);
        AdManager.getInstance().showInterstitial(listener.shortVideoActivity.activity, adCallback);
    }

}
