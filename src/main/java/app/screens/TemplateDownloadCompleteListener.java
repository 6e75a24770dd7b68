package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class TemplateDownloadCompleteListener implements com.downloader.OnPauseListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadCompleteListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }
}
