// Stand-in for PRDownloader (com.downloader.OnCancelListener), which is not served here.
package com.downloader;

/** Told on the main looper when the download is cancelled. */
public interface OnCancelListener {
    void onCancel();
}
