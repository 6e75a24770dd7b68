// Stand-in for PRDownloader (com.downloader.OnStartOrResumeListener), which is not served here.
package com.downloader;

/** Told on the main looper when the download starts. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
