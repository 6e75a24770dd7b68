/*
 * Shows a two-tab screen that pairs a video list with an album page, with a title chosen from the
 * shared PendingMediaInfo.index and a banner ad below. onCreate fills a TabPagerAdapter's matching
 * fragment and title lists and hands it to the ViewPager. It then links the TabLayout so that tabs
 * are built from those titles before icons are set on them by position.
 */
package com.zalneza.allvideoeditor.videotogif;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import com.welrelor.videoplayer.kimemastervideoeditor.R;
import app.res2.PendingMediaInfo;
import app.ads.AdManager;
import app.video.gifconvert.MyAlbumFragment;
import app.video.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class ListVideoAndMyAlbumActivity extends AppCompatActivity{
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int[] tabIcons = {
            R.mipmap.icon_video,
            R.mipmap.icon_myalbum
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liststatusactivity);
        TextView titleView = findViewById(R.id.tvTitle);
        // An index of 7 or 12 picks the title, and any other value keeps the layout's own text.
        if(PendingMediaInfo.index==7){
            titleView.setText("Video To Image");
        }else if(PendingMediaInfo.index==12){
            titleView.setText("Video To GIF");
        }
        viewPager = findViewById(R.id.viewpager);
        ListVideoAndMyAlbumActivity.TabPagerAdapter adapter = new ListVideoAndMyAlbumActivity.TabPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are matching lists, so each add must be paired in the same order,
        // because getItem and getPageTitle read the same position.
        adapter.fragments.add(new VideoFragment());
        adapter.titles.add("VIDEO");
        adapter.fragments.add(new MyAlbumFragment());
        adapter.titles.add("MY ALBUM");
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns tabs only after setupWithViewPager has built them from the two pages,
        // and the tabIcons order must follow the page order.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayout adLayout = findViewById(R.id.banner);
        AdManager.getInstance().loadBanner(ListVideoAndMyAlbumActivity.this,adLayout);

    }


    /**
     * The page count comes from the fragments list alone, so titles needs at least as many entries
     * or getPageTitle throws.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();


        public TabPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored in onCreate rather than creating a new fragment.
            return fragments.get(position);
        }
    }
}
