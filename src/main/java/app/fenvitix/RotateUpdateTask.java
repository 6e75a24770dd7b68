/*
 * Starts the rotate screen's update handler by sending message 0 unless its isRunning flag shows
 * it is already running. The flag is set first, so repeated runs do not queue extra messages.
 */
package app.fenvitix;

import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

public class RotateUpdateTask implements Runnable
{
    public final FenviTixActivity.UpdateHandler handler;
    public final FenviTixActivity activity;

    public RotateUpdateTask(FenviTixActivity.UpdateHandler handler, FenviTixActivity act)
    {
        this.handler = handler;
        activity = act;
    }

    @Override
    public void run() {
        if (!handler.isRunning) {
            handler.isRunning = true;
            handler.sendEmptyMessage(0);
        }
    }
}
