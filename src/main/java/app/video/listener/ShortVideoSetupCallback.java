package app.video.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoActivity;

import app.paging.EndlessScrollListener;
import app.ui.adapter.VideoInfoAdapter;

public class ShortVideoSetupCallback implements Constant.ResultCallback {
    public final ShortVideoActivity activity;

    public ShortVideoSetupCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean res) {
        // Two-column grid. The same manager backs both the recycler and the endless-scroll helper.
        activity.gridLayoutManager = new GridLayoutManager(activity.activity, 2);
        activity.adapter = new VideoInfoAdapter(activity.activity, activity.listener, Constant.videos);
        activity.recyclerView.setLayoutManager(activity.gridLayoutManager);
        String nativeAdspos = Constant.NativeAdsList();
        // ExternalAd: new native ad, wrapping the video adapter
        g.h.g.d_2.b_2 objects = new g.h.g.d_2.b_2(null);
        objects.a = nativeAdspos;
        objects.b = activity.adapter;
        if ("medium".toLowerCase().equals("small")) {
            objects.e = 0;
        } else if ("medium".toLowerCase().equals("medium")) {
            objects.e = 1;
        } else {
            objects.e = 2;
        }
        objects.c = 4;
        objects.f = g.h.a.b_2.item_admob_native_ad_outline;
        objects.g = g.h.a.a.ad_container;
        objects.d = true;
        // This overwrites the earlier 4, so the wrapper is built with 5.
        objects.c = 5;
        g.h.g.d_2 nativeAdAdapter = new g.h.g.d_2(objects, null);
        // The recycler gets the ad wrapper rather than VideoInfoAdapter. Data changes are still
        // notified through activity.adapter.
        activity.recyclerView.setAdapter(nativeAdAdapter);
        // The empty anonymous subclass adds nothing. The helper is kept on the activity and
        // registered as the scroll listener.
        activity.helper = new EndlessScrollListener(activity.gridLayoutManager) {
        };
        activity.recyclerView.addOnScrollListener(activity.helper);
    }
}
