/*
 * Reuses ListPhotoAndMyAlbumActivity's two-tab screen with the collage title and tab names.
 * page(0) is the frame picker, and any other index is the album listing VideoCollage outputs.
 */
package com.zalneza.allvideoeditor.videocollage;

import androidx.fragment.app.Fragment;

import com.zalneza.allvideoeditor.phototovideo.ListPhotoAndMyAlbumActivity;

import app.res2.StringResourceIds;
import app.zalnenia.MyAlbumFragment;
import g.m.a.collage.CollageSelectFragment;

/**
 * The collage tool's first screen: tab FRAME picks the collage's frame, tab MY ALBUM lists the
 * collages made.
 */
public class ListCollageAndMyAlbumActivity extends ListPhotoAndMyAlbumActivity {
    {
        // This instance initializer runs at construction, so these fields are set before any
        // lifecycle method runs.
        title = "Video Collage";
        titles = new String[]{"FRAME", "MY ALBUM"};
    }

    @Override
    public Fragment page(int i) {
        return i == 0 ? new CollageSelectFragment() : MyAlbumFragment.of(StringResourceIds.VideoCollage);
    }
}
