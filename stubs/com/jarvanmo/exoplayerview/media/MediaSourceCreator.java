package com.jarvanmo.exoplayerview.media;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Stand-in for MediaSourceCreator of com.jarvanmo:exoplayerview (not served): builds ExoPlayer
 * media sources for files and progressive streams, and holds the EventLogger a player can listen
 * with. DASH and HLS modules are not in the build, so every address is read as a progressive one.
 */
public class MediaSourceCreator {

    private final Context context;
    private final EventLogger eventLogger = new EventLogger();

    public MediaSourceCreator(Context context) {
        this.context = context;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    /**
     * overrideExtension is ignored here, while the library's version uses it, or else the Uri's
     * last path segment, to choose the media source type.
     */
    public MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoVideoView"));
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }
}
