/*
 * Holds a title column index shared process-wide; SongListAdapter writes it whenever it binds a
 * row.
 */
package app.res2;

public class TitleColumn {
    public static int titleColumnIndex;
}
