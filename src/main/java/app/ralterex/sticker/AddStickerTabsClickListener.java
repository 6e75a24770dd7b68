package app.ralterex.sticker;

import android.view.View;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;

import app.tabs.layout.utils.pager.FragmentPage;
import app.tabs.layout.utils.pager.FragmentPageAdapter;
import app.tabs.layout.utils.pager.FragmentPageList;
import app.ralterex.sticker.style.StickerFragment;

public class AddStickerTabsClickListener implements View.OnClickListener {

    public final RalteRexActivity activity;

    public AddStickerTabsClickListener(RalteRexActivity activity) {
        this.activity = activity;
    }

    /**
     * Swaps the tools bar for the sticker tabs and builds a fresh ten-page pager on every click.
     */
    @Override
    public void onClick(View view) {
        // add sticker
        activity.stickerTabsLayout.setVisibility(View.VISIBLE);
        activity.toolsLayout.setVisibility(View.GONE);
        FragmentPageList pages = new FragmentPageList(activity.hostActivity);
        // The page count matches the ten icon positions in StickerIconTabViewCreator, which throws
        // for position 10 or above.
        pages.add(FragmentPage.create("Fragment_Sticker1", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker2", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker3", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker4", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker5", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker6", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker7", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker8", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker9", StickerFragment.class));
        pages.add(FragmentPage.create("Fragment_Sticker10", StickerFragment.class));
        // setViewPager must come after setAdapter, because the tab strip reads the adapter's pages
        // when it is attached.
        activity.stickerPager.setAdapter(new FragmentPageAdapter(activity.getSupportFragmentManager(), pages));
        activity.stickerTabLayout.setViewPager(activity.stickerPager);
    }
}
