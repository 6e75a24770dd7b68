package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class TemplateDownloadStartListener implements com.downloader.OnDownloadListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadStartListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }
}
