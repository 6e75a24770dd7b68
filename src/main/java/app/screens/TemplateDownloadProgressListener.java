/*
 * Keeps the activity's progressPercent in step with the download's byte counts and shows that
 * value in circleProgressView and percentText.
 */
package app.screens;

import com.downloader.Progress;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Shows the template download's progress in the dialog's ring and text.
 */
public class TemplateDownloadProgressListener implements com.downloader.OnProgressListener {
    public final ActivityTemplatePreview activity;

    public TemplateDownloadProgressListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplying by 100 before dividing keeps whole-number precision. For example, 250 of
        // 1000 bytes gives 25000 / 1000 = 25, and the int cast comes after the division.
        activity.progressPercent = (int) ((progress.currentBytes * 100) / progress.totalBytes);
        activity.circleProgressView.setValue(activity.progressPercent);
        activity.percentText.setText(activity.progressPercent + " %");
    }
}
