// Stand-in for PRDownloader (com.downloader.Error), which is not served here.
package com.downloader;

/** Why a download failed: the server answered with an error status, or the connection or file failed. */
public class Error {
    private final boolean serverError;
    private final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
