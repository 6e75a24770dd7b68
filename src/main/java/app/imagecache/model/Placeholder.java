/*
 * Holds one mutable uri string, with no check on null or form.
 */
package app.imagecache.model;

/**
 * One picture of a slideshow, by the uri its thumbnail loads from.
 */
public class Placeholder {
    public String uri;

    public Placeholder(String uri) {
        this.uri = uri;
    }
}
