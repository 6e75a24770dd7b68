package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class TemplateDownloadProgressListener implements com.downloader.OnCancelListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadProgressListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }
}
