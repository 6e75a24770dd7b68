/*
 * Static, stateless helpers that callers chain. appendDirectory or appendStorageRoot puts a
 * storage root into a StringBuilder before the caller adds folder names. newDisplayOptions and
 * withBitmapConfig produce the image loader's default display options. addItemAndNext advances one
 * step of a cursor-reading loop.
 */
package app.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * Small static helpers for building storage paths, image loader options and cursor-backed lists.
 */
public class PathBuilder {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the public external storage directory of the given type, e.g. Movies.
     */
    public static void appendDirectory(String type, StringBuilder path) {
        // The File is appended in its string form, with no trailing separator, so callers add "/"
        // before the next folder name.
        path.append(Environment.getExternalStoragePublicDirectory(type));
    }

    /**
     * Appends the root of the external storage.
     */
    public static void appendStorageRoot(StringBuilder path) {
        path.append(Environment.getExternalStorageDirectory());
    }

    /**
     * A new display options builder for images loaded under the given configuration.
     */
    public static DisplayImageOptions.Builder newDisplayOptions(ImageLoaderConfiguration.Builder config) {
        // The configuration builder passed in is never read. A plain new options builder is
        // returned, and the caller has to set the built options on the configuration itself.
        return new DisplayImageOptions.Builder();
    }

    /**
     * Builds the options with the bitmap config and a fade-in of the given length in ms.
     */
    public static DisplayImageOptions withBitmapConfig(DisplayImageOptions.Builder options, Bitmap.Config bitmapConfig, int fadeInMillis) {
        // This builds the options at once, so anything set on the builder afterwards does not
        // reach the result. With 400 the images fade in over 400 ms.
        return options.bitmapConfig(bitmapConfig).displayer(new FadeInBitmapDisplayer(fadeInMillis)).build();
    }

    /**
     * Adds the item, moves the cursor to the next row and returns the position advanced by step.
     */
    public static <T> int addItemAndNext(List<T> list, T item, Cursor cursor, int position, int step) {
        list.add(item);
        cursor.moveToNext();
        // For example, position 3 with step 2 returns 5. The result of moveToNext is ignored, so
        // the caller must check the cursor position itself.
        return position + step;
    }
}
