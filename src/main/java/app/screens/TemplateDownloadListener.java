/*
 * Handles the end of the template zip download for ActivityTemplatePreview. On success it calls
 * the activity's unzipFile with the zip path and the work folder. On error it clears
 * isDownloading, closes the download dialog and shows a toast that depends on the kind of error.
 * It then posts a task that makes the button usable again.
 */
package app.screens;

import android.widget.Toast;

import com.downloader.Error;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Told how the template download ended: the zip is unzipped next to itself, or the dialog closes
 * with a toast and the apply button comes back.
 */
public class TemplateDownloadListener implements com.downloader.OnDownloadListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        // unzipFile gets the zip's path and the folder to extract into, both read from the
        // activity's fields.
        activity.unzipFile(activity.zipFile.getPath(), activity.workDir.getPath());
    }

    @Override
    public void onError(Error error) {
        // Cleared before anything else, so the activity no longer counts the download as running
        // even if a later step fails.
        activity.isDownloading = false;
        activity.downloadDialog.dismiss();
        // Server errors and connection errors differ only in the toast text and in which task
        // class enables the button again.
        if (error.isServerError()) {
            Toast.makeText(activity, "Server error, try again later.", Toast.LENGTH_SHORT).show();
            // runOnUiThread runs the task at once when already on the main thread, and otherwise
            // posts it there.
            activity.runOnUiThread(new EnableButtonTaskA(this));
        } else {
            Toast.makeText(activity, "Connection error, try again.", Toast.LENGTH_SHORT).show();
            activity.runOnUiThread(new EnableButtonTaskB(this));
        }
    }
}
