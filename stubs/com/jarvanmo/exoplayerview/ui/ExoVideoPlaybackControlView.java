package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

/**
 * Stand-in for ExoVideoPlaybackControlView of com.jarvanmo:exoplayerview (not served): the title
 * bar over the video, showing the media source's display name. ExoVideoView's PlayerView draws
 * the playback controls.
 */
public class ExoVideoPlaybackControlView extends TextView {

    public ExoVideoPlaybackControlView(Context context) {
        this(context, null);
    }

    public ExoVideoPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x66000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setMediaSource(SimpleMediaSource mediaSource) {
        setText(mediaSource.getDisplayName());
    }
}
