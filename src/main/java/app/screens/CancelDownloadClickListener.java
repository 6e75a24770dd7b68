package app.screens;

import android.view.View;

import com.downloader.PRDownloader;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Handles cancel download button click.
 */
public class CancelDownloadClickListener implements View.OnClickListener {
    public final ActivityTemplatePreview activity;

    public CancelDownloadClickListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first, so the activity no longer counts a download as running.
        activity.isDownloading = false;
        // Cancel the running download and delete its temporary file; an unknown id is skipped, but
        // the UI below is still reset.
        PRDownloader.cancel(activity.downloadId);
        // Puts the text and ring back at their starting values before cancelDownload runs.
        activity.percentText.setText("Downloading");
        activity.circleProgressView.setValue(0f);
        activity.cancelDownload();
    }
}
