/*
 * Starts the activity's periodic progress updates by sending one empty message to its
 * ProgressHandler, unless that handler is already marked as running.
 */
package app.calsarel;

import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;

public class PlaybackTickRunnable implements Runnable {

    public final CalsaRelVideoActivity.ProgressHandler handler;
    public final CalsaRelVideoActivity activity;

    public PlaybackTickRunnable(CalsaRelVideoActivity.ProgressHandler handler, CalsaRelVideoActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Start periodic progress updates if not already running
        if (!handler.running) {
            // Marking the handler as running before sending means repeated runs produce one
            // message chain, not several.
            handler.running = true;
            handler.sendEmptyMessage(0);
        }
    }
}
