// Stand-in for PRDownloader (com.downloader.OnPauseListener), which is not served here.
package com.downloader;

/** Told on the main looper when the download pauses (this stand-in has no pause call, so it is never told). */
public interface OnPauseListener {
    void onPause();
}
