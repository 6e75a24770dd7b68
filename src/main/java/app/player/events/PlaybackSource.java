/*
 * Marker type with no methods; VideoItem implements it so a URI-backed item can be passed as a
 * playback source.
 */
package app.player.events;

public interface PlaybackSource {
}
