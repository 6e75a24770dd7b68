/*
 * Supplies SmartTabLayout with one icon tab per pager position. Each tab is an ImageView inflated
 * from the icon tab layout, and the position picks one of ten sticker icons: position 0 gets
 * sticker_icon_a, position 3 gets sticker_icon_d, and so on up to 9. Any other position throws.
 * The ten cases line up with the ten sticker pages added by AddStickerTabsClickListener.
 */
package app.ralterex.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.res2.DrawableRes;
import app.res2.LayoutIds;

public class StickerIconTabViewCreator implements SmartTabLayout.TabProvider {

    public final RalteRexActivity activity;
    /**
     * Used for every tab; the caller supplies it along with the activity.
     */
    public final LayoutInflater inflater;

    public StickerIconTabViewCreator(RalteRexActivity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // attachToRoot is false because SmartTabLayout adds the returned view to the strip itself.
        // The cast only works while the root of this layout is an ImageView; otherwise it throws
        // ClassCastException.
        ImageView tab = (ImageView) inflater.inflate(LayoutIds.ralterex_customtabiconc, container, false);
        switch (position) {
            case 0:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_a));
                break;
            case 1:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_b));
                break;
            case 2:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_c));
                break;
            case 3:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_d));
                break;
            case 4:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_e));
                break;
            case 5:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_f));
                break;
            case 6:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_g));
                break;
            case 7:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_h));
                break;
            case 8:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_i));
                break;
            case 9:
                tab.setImageDrawable(activity.getResources().getDrawable(DrawableRes.sticker_icon_j));
                break;
            default:
                // A pager with more than ten pages makes tab creation fail here for the eleventh
                // position.
                throw new IllegalStateException("Invalid position: " + position);
        }
        return tab;
    }
}
