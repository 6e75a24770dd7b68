package app.ui.adapter;

import android.app.Activity;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.BannerAd;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.util.ArrayList;

public class BannerAdapter extends g.c.a.a<BannerAd> {
    /**
     * Three icons at indices 0 to 2, the same count as the screens HomeMenuClickListener can open.
     */
    public int[] icons = {R.drawable.ic_magic_theme, R.drawable.ic_lyrical_theme, R.drawable.ic_short_theme};
    public Activity activity;

    public BannerAdapter(Activity activity, ArrayList<BannerAd> arrayList, boolean z) {
        super(activity, arrayList, z);
        this.activity = activity;
    }

}
