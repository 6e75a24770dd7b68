/*
 * Declares an empty class with no fields or methods.
 */
package app.zalnenia.model;

public class MediaSource {
}
