package app.player.events;

import android.net.Uri;

/**
 * Playback source given by a URI string.
 */
public class VideoItem implements PlaybackSource{

	public String source;
	public Uri uri;

	/**
	 * Uri.parse does not validate, so malformed text still yields a Uri.
	 */
	public VideoItem(String source) {
		this.source = source;
		uri = Uri.parse(source);
	}
}
