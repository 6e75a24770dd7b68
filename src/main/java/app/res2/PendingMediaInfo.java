/*
 * Static title, path and index shared process-wide; index starts at 0.
 */
package app.res2;

public class PendingMediaInfo {
    public static int index = 0;
    public static String title;
    public static String path;
}
