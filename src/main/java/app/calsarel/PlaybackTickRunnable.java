package app.calsarel;

import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;

/**
 * Restarts the progress tick, and sends nothing while a tick chain is already running.
 */
public class PlaybackTickRunnable implements Runnable {

    public final CalsaRelVideoActivity.ProgressHandler listener;
    public final CalsaRelVideoActivity activity;

    public PlaybackTickRunnable(CalsaRelVideoActivity.ProgressHandler listener, CalsaRelVideoActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Start periodic progress updates if not already running
        if (!listener.running) {
            listener.running = true;
            listener.sendEmptyMessage(0);
        }
    }
}
