/*
 * Keeps the ShortVideoActivity that the video grid's clicks act on; the reference is set once when
 * the listener is made and never changes.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity;

import app.ui.adapter.VideoInfoAdapter;

/**
 * The grid adapter's listener: ShortVideoClickListener shows the interstitial on its activity and
 * OpenPlayerCallback then opens the vertical player from it.
 */
public class ShortVideoOpener implements VideoInfoAdapter.VideoInfoListener {
    public final ShortVideoActivity outer;

    public ShortVideoOpener(ShortVideoActivity outer) {
        this.outer = outer;
    }
}
