package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class TemplateDownloadFailureListener implements com.downloader.OnStartOrResumeListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadFailureListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }
}
