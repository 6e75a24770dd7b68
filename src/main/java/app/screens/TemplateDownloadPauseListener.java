package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class TemplateDownloadPauseListener implements com.downloader.OnProgressListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadPauseListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }
}
