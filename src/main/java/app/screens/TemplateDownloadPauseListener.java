package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Told when the template download pauses. Nothing pauses it, so there is nothing to do.
 */
public class TemplateDownloadPauseListener implements com.downloader.OnPauseListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadPauseListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
