// Stand-in for PRDownloader (com.downloader.OnProgressListener), which is not served here.
package com.downloader;

/** Told on the main looper, at most every 100 ms, how many bytes have arrived. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
