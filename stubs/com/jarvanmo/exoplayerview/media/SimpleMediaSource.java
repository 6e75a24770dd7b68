package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

/**
 * Stand-in for SimpleMediaSource of com.jarvanmo:exoplayerview (not served): a media address with
 * the name to show over the video.
 */
public class SimpleMediaSource {

    private final Uri uri;
    private String displayName;

    public SimpleMediaSource(String url) {
        this.uri = Uri.parse(url);
    }

    public Uri getUri() {
        return uri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
