package com.zalneza.allvideoeditor.videocollage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import g.m.a.collage.CollageSelectFragment;

/**
 * The collage tool's first screen: tab FRAME picks the collage's frame, tab MY ALBUM lists the
 * collages made.
 */
public class ListCollageAndMyAlbumActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.liststatusactivity);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText("Video Collage");
        viewPager = findViewById(ViewIds.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return i == 0 ? new CollageSelectFragment() : new MyAlbumFragment();
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return i == 0 ? "FRAME" : "MY ALBUM";
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        tabLayout = findViewById(ViewIds.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(DrawableRes2.icon_video);
        tabLayout.getTabAt(1).setIcon(DrawableRes2.icon_myalbum);
        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(ViewIds.banner));
    }
}
