/*
 * Holds app-wide state in public static fields that any screen can read or overwrite, together
 * with one helper that builds the app's output folder path. Because every field is static, values
 * such as the clip, path and album lists, the preview bitmap and the output size last for the
 * whole process, so a screen that needs a fresh start has to reset them itself. buildFolderPath
 * chooses a base by Android version and then appends a folder name read from the string resources.
 */
package app.musicselect.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import app.res2.StringResourceIds;
import app.video.editor.collage.editor.EditorItem;
import app.zalnenia.model.Album;
import app.imagecache.model.Placeholder;
import app.util.PathBuilder;

import java.util.ArrayList;

public class FolderConfig {
    public static String lastPath = "";

    public static int selectedIndex = -1;
    public static Bitmap previewBitmap;
    public static int outputWidth;
    public static int outputHeight;

    public static ArrayList<EditorItem> clips = new ArrayList<EditorItem>();
    public static ArrayList<String> paths = new ArrayList<String>();
    public static int selectedPosition = -1;
    public static int lastSeekPosition = -1;
    public static int frameCount = 0;
    public static ArrayList<Album> albums = new ArrayList<Album>();
    public static int counter = 0;
    public static boolean processing = false;
    public static ArrayList<String> selectedPaths = new ArrayList<String>();
    public static String outputName = null;

    public static int currentIndex;
    public static ArrayList<Placeholder> items = new ArrayList<Placeholder>();
    public static ArrayList<String> names = new ArrayList<String>();

    /**
     * The folder name is read through the context's resources, so it can differ per locale if the
     * string is translated; a slash is added before it.
     */
    public static String buildFolderPath(Context context) {
        StringBuilder path = new StringBuilder();
        // From Android 10 (Q) the folder goes under the Pictures directory; older versions start from the
        // storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PathBuilder.appendDirectory(Environment.DIRECTORY_PICTURES, path);
        } else {
            PathBuilder.appendStorageRoot(path);
        }
        path.append("/").append(context.getResources().getString(StringResourceIds.MainFolderName));
        return path.toString();
    }
}
