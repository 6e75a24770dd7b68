/*
 * Pairs a media URI with selectedIndex, where -1 marks it unselected.
 */
package app.zalnenia.model;

import android.net.Uri;

public class MediaItem {
    public Uri uri;
    public int selectedIndex = -1;

    public MediaItem(Uri uri, Integer position, int selectedIndex) {
        this.uri = uri;
        this.selectedIndex = selectedIndex;
    }

}
