package app.screens;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

/**
 * Handles FFmpeg progress updates in LyricalVideoEditActivity.
 */
public class EditActivityProgressCallback implements StatisticsCallback {
    public final LyricalVideoEditActivity.FfmpegRenderTask editHost;

    public EditActivityProgressCallback(LyricalVideoEditActivity.FfmpegRenderTask editHost) {
        this.editHost = editHost;
    }

    @Override
    public void apply(Statistics statistics) {
        float time = statistics.getTime();
        // The percent is stored in progress. For example, time 3000 over durationMs 12000 gives
        // 25. A zero duration rounds to Integer.MAX_VALUE or 0.
        editHost.owner.progress = Math.round((time / editHost.owner.durationMs) * 100);
        // Views may only change on the UI thread. The posted code reads progress when it runs,
        // so it can show a newer value.
        editHost.owner.runOnUiThread(new Runnable() {
            public void run() {
                // update progress bar value and text
                editHost.owner.binding.progressLayout.progressText.setText(editHost.owner.progress + " %");
                editHost.owner.binding.progressLayout.progressBar.setProgress(editHost.owner.progress, true);
            }
        });
    }
}
