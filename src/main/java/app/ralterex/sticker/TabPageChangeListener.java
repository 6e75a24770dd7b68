/*
 * Only page selection does anything: page 0 lets the user edit the text input inside its host, and
 * any other page disables editing through TextStyleFragment.
 */
package app.ralterex.sticker;

import androidx.viewpager.widget.ViewPager;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;

import app.ralterex.sticker.style.TextStyleFragment;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final RalteRexActivity activity;

    public TabPageChangeListener(RalteRexActivity activity) {
        this.activity = activity;
    }


    /**
     * This and onPageScrollStateChanged are left empty; the interface requires them.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            TextStyleFragment.enableEditing(activity.textInputHost, activity.textInput);
        } else {
            TextStyleFragment.disableEditing(activity.textInputHost, activity.textInput);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
