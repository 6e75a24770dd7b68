// Stand-in for PRDownloader (com.downloader.Progress), which is not served here.
package com.downloader;

/** Bytes arrived so far and the whole size (-1 when the server gives no length). */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
