package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.BannerAd;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.util.ArrayList;

public class BannerAdapter extends LoopingPagerAdapter<BannerAd> {
    /**
     * Three icons at indices 0 to 2, the same count as the screens HomeMenuClickListener can open.
     */
    public int[] icons = {R.drawable.ic_magic_theme, R.drawable.ic_lyrical_theme, R.drawable.ic_short_theme};
    public Activity activity;

    public BannerAdapter(Activity activity, ArrayList<BannerAd> arrayList, boolean z) {
        super(activity, arrayList, z);
        this.activity = activity;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return new ImageView(activity);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        ((ImageView) convertView).setImageResource(icons[listPosition]);
        convertView.setOnClickListener(new HomeMenuClickListener(this, listPosition));
    }

}
