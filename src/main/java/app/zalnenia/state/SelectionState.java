/*
 * Holds static picker state: screen width, loaded albums, a media count and the chosen file paths.
 */
package app.zalnenia.state;

import app.zalnenia.model.Album;

import java.util.ArrayList;

public class SelectionState {
    public static int screenWidth = 0;

    public static ArrayList<Album> albums = new ArrayList<>();
    public static int mediaCount = 0;
    public static ArrayList<String> selectedPaths = new ArrayList<>();
}
