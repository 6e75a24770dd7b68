/*
 * Runnable that starts the crop screen's progress handler by sending message 0 when its started
 * flag is not yet set.
 */
package app.videocrop.listeners;

import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

public class ProgressTickRunnable implements Runnable {
    public final VideoCropActivity.ProgressHandler handler;
    public final VideoCropActivity activity;

    public ProgressTickRunnable(VideoCropActivity.ProgressHandler handler, VideoCropActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is set before sending, so repeat runs do not queue extra messages.
        if (!handler.started) {
            handler.started = true;
            handler.sendEmptyMessage(0);
        }
    }
}
