package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Told when the template download starts or resumes. The dialog already shows the start state.
 */
public class TemplateDownloadStartListener implements com.downloader.OnStartOrResumeListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadStartListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
    }
}
