/*
 * Shows two tabs over a ViewPager, with a fragment and an icon for each. onCreate opens the screen
 * with title and gives the pager an adapter that asks page(i) for each fragment and titles[i] for
 * its label. The result is that a subclass changes only those three members to reuse the screen.
 */
package com.zalneza.allvideoeditor.phototovideo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalneza.allvideoeditor.ToolActivity;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.solsavo.SelectImageFragment;
import app.solsavo.VideoListFragment;

/**
 * The photo to video tool's first screen: tab SELECT IMAGE starts a slideshow, tab MY ALBUM lists
 * the slideshows made. Another tool's list screen extends it with its own title and pages.
 */
public class ListPhotoAndMyAlbumActivity extends ToolActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Read in onCreate after super.onCreate, so a subclass must set it in its field initializer or
     * constructor.
     */
    public String title = "Photo To Video";
    public String[] titles = {"SELECT IMAGE", "MY ALBUM"};

    /**
     * The page of tab i.
     */
    public Fragment page(int i) {
        // Any index other than 0 gives the album list.
        return i == 0 ? new SelectImageFragment() : new VideoListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.liststatusactivity, title);
        viewPager = findViewById(ViewIds.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return page(i);
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return titles[i];
            }

            @Override
            public int getCount() {
                // Fixed at 2, so titles and the two icons set below must cover indexes 0 and 1.
                return 2;
            }
        });
        tabLayout = findViewById(ViewIds.tabs);
        // setupWithViewPager creates the tabs from the adapter, which is why getTabAt only returns
        // tabs after this line.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(DrawableRes2.icon_video);
        tabLayout.getTabAt(1).setIcon(DrawableRes2.icon_myalbum);
    }
}
