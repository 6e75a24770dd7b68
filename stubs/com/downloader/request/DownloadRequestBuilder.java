// Stand-in for PRDownloader (com.downloader.request.DownloadRequestBuilder), which is not served here.
package com.downloader.request;

/** Holds what to download and where, until build(). */
public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Only build exists; PRDownloader's builder also sets headers, timeouts, tag and priority.
     */
    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
