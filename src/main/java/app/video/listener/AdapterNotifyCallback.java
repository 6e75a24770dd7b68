/*
 * Result callback that ignores the boolean and redraws the activity's adapter, so activity.adapter
 * must already be set when it fires.
 */
package app.video.listener;

import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoActivity;

public class AdapterNotifyCallback implements Constant.ResultCallback {
    public final ShortVideoActivity activity;

    public AdapterNotifyCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean res) {
        activity.adapter.notifyDataSetChanged();
    }
}
