/*
 * Receives the cancel callback of the template download and does nothing with it; the activity is
 * kept but not used.
 */
package app.screens;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Told when the template download is cancelled. CancelDownloadClickListener has already reset the
 * dialog and the button.
 */
public class TemplateDownloadCancelListener implements com.downloader.OnCancelListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadCancelListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    /**
     * Staying empty leaves the reset to the click listener alone.
     */
    @Override
    public void onCancel() {
    }
}
