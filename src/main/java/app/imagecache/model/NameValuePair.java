/*
 * Holds a mutable pair of strings in public fields, with no equals or hashCode, so two pairs are
 * equal only if they are the same object.
 */
package app.imagecache.model;

/**
 * A name and a value, e.g. a song's title and its file path.
 */
public class NameValuePair {
    public String key;
    public String value;

    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
