// Stand-in for PRDownloader (com.downloader.OnDownloadListener), which is not served here.
package com.downloader;

/** Told on the main looper how the download ended: the file is in place, or the error. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
