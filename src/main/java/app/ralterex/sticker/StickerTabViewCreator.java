/*
 * Supplies SmartTabLayout with the tabs of the four-page text editing pager. Each tab is inflated
 * from the text sticker tab layout, and its imgIcon shows the keyboard, font style, font colour or
 * adjust icon for positions 0 to 3. Any other position throws.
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
import app.res2.ViewIds;
import app.res2.LayoutIds;

public class StickerTabViewCreator implements SmartTabLayout.TabProvider {

    public final RalteRexActivity activity;
    public final LayoutInflater inflater;

    public StickerTabViewCreator(RalteRexActivity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tab = inflater.inflate(LayoutIds.ralterex_customtabtextstickerlayout, container, false);
        ImageView icon = tab.findViewById(ViewIds.imgIcon);
        switch (position) {
            case 0:
                // Page 0 is the one on which TabPageChangeListener enables text editing.
                icon.setImageResource(DrawableRes.btn_keyboard);
                break;
            case 1:
                icon.setImageResource(DrawableRes.btn_font_style);
                break;
            case 2:
                icon.setImageResource(DrawableRes.btn_font_color);
                break;
            case 3:
                icon.setImageResource(DrawableRes.btn_font_adjust);
                break;
            default:
                // A fifth page would fail here, so pager and provider must both stay at four
                // pages.
                throw new IllegalStateException("Invalid position: " + position);
        }
        return tab;
    }
}
