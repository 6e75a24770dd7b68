// Stand-in for PRDownloader (com.downloader.request.DownloadRequest), which is not served here: a plain
// HTTP download on a background thread, with the listeners told on the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download of url into dirPath/fileName. The bytes go to fileName + ".temp" first, which is
 * renamed to fileName when all have arrived.
 */
public class DownloadRequest {
    private static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();
    private static final AtomicInteger downloadIds = new AtomicInteger();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private int downloadId;
    private volatile boolean cancelled;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener onStartOrResumeListener) {
        this.onStartOrResumeListener = onStartOrResumeListener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener onPauseListener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /** Starts the download on a background thread and returns its id (for PRDownloader.cancel). */
    public int start(final OnDownloadListener onDownloadListener) {
        // Each start takes the next number from a counter, whereas PRDownloader derives the id
        // from url, dirPath and fileName, so the same target gets the same id there.
        downloadId = downloadIds.incrementAndGet();
        running.put(downloadId, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(onDownloadListener);
            }
        }, "download-" + downloadId).start();
        return downloadId;
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    private void download(final OnDownloadListener onDownloadListener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        onStartOrResumeListener.onStartOrResume();
                    }
                }
            });
        }
        File temp = tempFile();
        HttpURLConnection connection = null;
        try {
            // No connect or read timeout is set, so HttpURLConnection may wait without limit,
            // whereas PRDownloader sets both timeouts on its connection.
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                end(onDownloadListener, new Error(true));
                return;
            }
            long totalBytes = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            long currentBytes = 0;
            long lastReport = 0;
            // The temp file is always rewritten from byte 0, whereas PRDownloader can resume a
            // partial temp file with a Range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        final Progress progress = new Progress(currentBytes, totalBytes);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!cancelled) {
                                    onProgressListener.onProgress(progress);
                                }
                            }
                        });
                    }
                }
            }
            if (cancelled) {
                temp.delete();
                return;
            }
            File file = new File(dirPath, fileName);
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot rename " + temp + " to " + file);
            }
            end(onDownloadListener, null);
        } catch (IOException e) {
            temp.delete();
            end(onDownloadListener, new Error(false));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Tells the end on the main looper, unless the download was cancelled first. */
    private void end(final OnDownloadListener onDownloadListener, final Error error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (running.remove(downloadId) == null) {
                    return;
                }
                if (error == null) {
                    onDownloadListener.onDownloadComplete();
                } else {
                    onDownloadListener.onError(error);
                }
            }
        });
    }

    /** PRDownloader.cancel: stops the download, deletes its partial file and tells its OnCancelListener. */
    public static void cancel(int downloadId) {
        final DownloadRequest request = running.remove(downloadId);
        if (request == null) {
            return;
        }
        request.cancelled = true;
        request.tempFile().delete();
        if (request.onCancelListener != null) {
            request.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    request.onCancelListener.onCancel();
                }
            });
        }
    }
}
