/*
 * Supplies the pages of a looping pager. Each page is a centered white TextView built in code, and
 * binding sets its background and text from two parallel resource arrays indexed by list position.
 * A tap hands that position to HomeMenuClickListener, which opens one of three screens after an
 * interstitial ad.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.BannerAd;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.util.ArrayList;

public class BannerAdapter extends LoopingPagerAdapter<BannerAd> {
    /**
     * icons and titles are parallel: index i of each describes the same page, so bindView needs
     * every list position to be below 3.
     */
    public int[] icons = {R.drawable.ic_magic_theme, R.drawable.ic_lyrical_theme, R.drawable.ic_short_theme};
    public int[] titles = {R.string.tile_magic, R.string.tile_lyrical, R.string.tile_short};
    public Activity activity;

    public BannerAdapter(Activity activity, ArrayList<BannerAd> arrayList, boolean isInfinite) {
        super(activity, arrayList, isInfinite);
        this.activity = activity;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        // No layout is inflated. The page is a bare TextView, which bindView relies on when it
        // casts convertView.
        TextView tile = new TextView(activity);
        tile.setGravity(Gravity.CENTER);
        tile.setTextColor(Color.WHITE);
        tile.setTextSize(24);
        return tile;
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        convertView.setBackgroundResource(icons[listPosition]);
        ((TextView) convertView).setText(titles[listPosition]);
        // The list position doubles as the action code that HomeMenuClickListener switches on.
        convertView.setOnClickListener(new HomeMenuClickListener(this, listPosition));
    }

}
