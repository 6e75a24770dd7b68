/*
 * Holds one media store video row: its display name, content URI, file path and duration as text.
 */
package app.video;

import android.net.Uri;

public class VideoItem {

    public String displayName;

    public Uri uri;

    public String path;

    public String duration;

    public VideoItem(String displayName, Uri uri, String path, String duration) {
        super();
        this.displayName = displayName;
        this.uri = uri;
        this.path = path;
        this.duration = duration;
    }

}
