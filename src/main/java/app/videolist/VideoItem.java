/*
 * Holds one video row's data: its name, the content uri used to load its thumbnail, the file path
 * handed to tools, and its duration text.
 */
package app.videolist;

import android.net.Uri;

///
/// Video entry shown in the video list
///
///
public class VideoItem {
    public String name;
    public Uri uri;
    public String path;
    public String duration;

    public VideoItem(String name, Uri uri, String path, String duration) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.duration = duration;
    }
}
