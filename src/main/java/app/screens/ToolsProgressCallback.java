/*
 * Turns FFmpeg statistics into a percent for ActivityVideoEditorTools. Each apply call divides the
 * elapsed time by the owner's durationMs and stores the rounded result in progress. It then posts
 * an update of the progress text and bar to the UI thread.
 */
package app.screens;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityVideoEditorTools;

/**
 * Handles FFmpeg progress updates.
 */
public class ToolsProgressCallback implements StatisticsCallback {
    public final ActivityVideoEditorTools.ToolsProgressHost toolsHost;

    public ToolsProgressCallback(ActivityVideoEditorTools.ToolsProgressHost toolsHost) {
        this.toolsHost = toolsHost;
    }

    @Override
    public void apply(Statistics statistics) {
        float time = statistics.getTime();
        // Because time is a float, the division is done in floating point. For example, 4500 over
        // 18000 gives 0.25, times 100 is 25.
        toolsHost.owner.progress = Math.round((time / toolsHost.owner.durationMs) * 100);
        // View updates are posted with runOnUiThread. The Runnable reads progress when it runs, so
        // it may show a newer value.
        toolsHost.owner.runOnUiThread(new Runnable() {
            public void run() {
                // update progress bar value and text
                toolsHost.owner.binding.progressLayout.progressText.setText(toolsHost.owner.progress + " %");
                toolsHost.owner.binding.progressLayout.progressBar.setProgress(toolsHost.owner.progress, true);
            }
        });
    }
}
