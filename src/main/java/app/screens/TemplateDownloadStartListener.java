package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class TemplateDownloadStartListener implements g.e.c_2 {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadStartListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }
}
