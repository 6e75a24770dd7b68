/*
 * Starts the seek handler with message 0. Its posted flag is raised before sending, so repeated
 * runs send nothing more while the flag is set.
 */
package app.zalnenia;

import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

public class JoinerSecondHandlerRunnable implements Runnable {
    public final ZalneNiaActivity.JoinerSeekHandler handler;
    public final ZalneNiaActivity activity;

    public JoinerSecondHandlerRunnable(ZalneNiaActivity.JoinerSeekHandler handler, ZalneNiaActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!handler.posted) {
            handler.posted = true;
            handler.sendEmptyMessage(0);
        }

    }
}
