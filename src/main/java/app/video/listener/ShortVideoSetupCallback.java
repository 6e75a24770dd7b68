package app.video.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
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
        String nativeAdId = Constant.NativeAdsList();
        // Native ads wrap the video adapter
        AdmobNativeAdAdapter.Builder adAdapterBuilder = AdmobNativeAdAdapter.Builder.with(nativeAdId, activity.adapter, "medium");
        // The wrapper is built with an ad after every 5 items.
        adAdapterBuilder.adItemIterval(5);
        AdmobNativeAdAdapter nativeAdAdapter = adAdapterBuilder.build();
        // The recycler gets the ad wrapper rather than VideoInfoAdapter. Data changes are still
        // notified through activity.adapter.
        activity.recyclerView.setAdapter(nativeAdAdapter);
        // The helper is kept on the activity and registered as the scroll listener.
        activity.helper = new ShortVideoScrollOwner(this, activity.gridLayoutManager);
        activity.recyclerView.addOnScrollListener(activity.helper);
    }

    /**
     * The grid's endless-scroll helper; EndlessScrollListener reaches the activity through owner.
     */
    public static class ShortVideoScrollOwner extends EndlessScrollListener {
        public final ShortVideoSetupCallback owner;

        public ShortVideoScrollOwner(ShortVideoSetupCallback owner, GridLayoutManager layoutManager) {
            super(layoutManager);
            this.owner = owner;
        }
    }
}
