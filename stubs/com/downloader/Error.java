// Stand-in for PRDownloader (com.downloader.Error), which is not served here.
package com.downloader;

/** Why a download failed: the server answered with an error status, or else the connection or file failed. */
public class Error {
    /**
     * Only this flag; PRDownloader's Error also has isConnectionError and the server's message.
     */
    private final boolean serverError;

    public Error(boolean serverError) {
        this.serverError = serverError;
    }

    public boolean isServerError() {
        return serverError;
    }
}
