/*
 * On a tap on a saved video, looks up the video by the holder's current position and shows an
 * interstitial through AdManager, passing a MyWorkShareCallback built from the activity and that
 * video.
 */
package app.ui.adapter;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MyCreationVideoData;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.MyWorkActivity;

import app.ads.AdManager;
import app.screens.MyWorkShareCallback;

public class MyCreationClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final MyCreationAdapter.MyCreationViewHolder holder;

    public MyCreationClickListener(MyCreationAdapter myCreationAdapter, MyCreationAdapter.MyCreationViewHolder myCreationViewHolder) {
        this.adapter = myCreationAdapter;
        this.holder = myCreationViewHolder;
    }

    @Override
    public void onClick(View v) {
        MyCreationAdapter.MyCreationListener myCreationListener = this.adapter.listener;
        if (myCreationListener != null) {
            // Read at click time. NO_POSITION (-1) for an unbound holder makes get throw.
            MyCreationVideoData model = this.adapter.items.get(this.holder.getAdapterPosition());
            // The listener must be MyWorkActivity. Any other implementation throws
            // ClassCastException.
            final MyWorkActivity activity = (MyWorkActivity) myCreationListener;
            // The model is read before the ad shows, so list changes during the ad do not alter
            // which video the callback receives.
            AdManager.getInstance().showInterstitial(activity, new MyWorkShareCallback(activity, model));
        }
    }
}
