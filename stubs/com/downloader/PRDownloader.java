// Stand-in for PRDownloader (com.downloader.PRDownloader), which is not served here.
package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

/** Entry point: builds a download of url to dirPath/fileName, and cancels a started one by its id. */
public class PRDownloader {
    /**
     * Only download and cancel exist here; PRDownloader also has pause, resume and cancelAll.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the download, deletes its partial file and tells its OnCancelListener; unknown ids are ignored. */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
