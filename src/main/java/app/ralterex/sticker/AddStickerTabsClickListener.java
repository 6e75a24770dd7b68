/*
 * Each click hides the tools panel, shows the sticker tab strip and refills the sticker pager with
 * ten pages, each a StickerFragment under its own title. The pager gets a fresh
 * FragmentPagerItemAdapter on the activity's support fragment manager, and the tab layout is then
 * bound to that pager.
 */
package app.ralterex.sticker;

import android.view.View;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import app.ralterex.sticker.style.StickerFragment;

public class AddStickerTabsClickListener implements View.OnClickListener {

    public final RalteRexActivity activity;

    public AddStickerTabsClickListener(RalteRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // add sticker
        activity.stickerTabsLayout.setVisibility(View.VISIBLE);
        activity.toolsLayout.setVisibility(View.GONE);
        // The page count has to match the tab provider in use: StickerIconTabViewCreator only
        // handles positions 0 to 9, so an eleventh page would make it throw if it draws these
        // tabs.
        FragmentPagerItems pages = new FragmentPagerItems(activity.hostActivity);
        pages.add(FragmentPagerItem.of("Fragment_Sticker1", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker2", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker3", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker4", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker5", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker6", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker7", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker8", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker9", StickerFragment.class));
        pages.add(FragmentPagerItem.of("Fragment_Sticker10", StickerFragment.class));
        activity.stickerPager.setAdapter(new FragmentPagerItemAdapter(activity.getSupportFragmentManager(), pages));
        // SmartTabLayout builds its tabs from the pager's current adapter, so this call has to
        // come after setAdapter above.
        activity.stickerTabLayout.setViewPager(activity.stickerPager);
    }
}
