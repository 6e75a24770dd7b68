/*
 * Wraps an AddAudioActivity.Callback as a Runnable, so whatever runs it calls the callback's
 * onDone.
 */
package app.zalnenia;

import com.zalneza.allvideoeditor.zalnenia.AddAudioActivity;

public class CallbackRunnable implements Runnable {
    public final AddAudioActivity.Callback callback;

    public CallbackRunnable(AddAudioActivity.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onDone();
    }
}
