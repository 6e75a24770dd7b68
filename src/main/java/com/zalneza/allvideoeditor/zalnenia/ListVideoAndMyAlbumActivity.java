/*
 * Shows a "Video Joiner" screen with two swipeable pages, a video list and an album, linked to an
 * icon tab strip, with a banner ad below. onCreate fills the adapter's paired fragment and title
 * lists, attaches the adapter to the pager, and then links the tab strip, which builds its tabs
 * from the adapter's pages.
 */
package com.zalneza.allvideoeditor.zalnenia;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.res2.DrawableRes2;
import app.zalnenia.MyAlbumFragment;
import app.zalnenia.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class ListVideoAndMyAlbumActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Icons are matched to tabs by index: the first goes to VIDEO and the second to MY ALBUM.
     */
    public int[] icons = { DrawableRes2.icon_video,
            DrawableRes2.icon_myalbum};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.liststatusactivity);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow does the same as the system back key.
                onBackPressed();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText("Video Joiner");
        this.viewPager = findViewById(ViewIds.viewpager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        VideoListFragment videoListFragment = new VideoListFragment();
        adapter.fragments.add(videoListFragment);
        adapter.titles.add("VIDEO");
        MyAlbumFragment myAlbumFragment = new MyAlbumFragment();
        adapter.fragments.add(myAlbumFragment);
        adapter.titles.add("MY ALBUM");
        // Both lists must be filled before setAdapter, because the pager reads getCount, which is
        // fragments.size().
        this.viewPager.setAdapter(adapter);
        this.tabLayout = findViewById(ViewIds.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);

        // This must come after setupWithViewPager, which creates one tab per page. Indexes 0 and 1
        // exist only because exactly two pages were added.
        this.tabLayout.getTabAt(0).setIcon(icons[0]);
        this.tabLayout.getTabAt(1).setIcon(icons[1]);

        // Load banner
        LinearLayout bannerLayout = findViewById(ViewIds.banner);
        app.ads.AdManager.getInstance().loadBanner(this, bannerLayout);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * These are paired lists, so titles.get(i) names fragments.get(i). A fragment added
         * without a title would make getPageTitle throw for that position.
         */
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        // Page fragment
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        // Page count
        @Override
        public int getCount() {
            // The count comes from fragments alone, so titles must be at least as long.
            return this.fragments.size();
        }
    }
}
