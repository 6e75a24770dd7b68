/*
 * Holds a file's URI, title and path, with no behavior.
 */
package app.zalnenia.model;

import android.net.Uri;

public class FileInfo {
    public Uri uri;
    public String title;
    public String path;


}
