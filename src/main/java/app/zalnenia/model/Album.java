/*
 * Groups an album's media items under its name.
 */
package app.zalnenia.model;

import java.util.ArrayList;

public class Album {
    public ArrayList<MediaItem> items;
    public String name;


}
