/*
 * Sends one empty message, with what 0, to BrinoMex's handler; the sent flag makes every later run
 * do nothing.
 */
package brinomex.callbacks;

import com.zalneza.allvideoeditor.brinomex.BrinoMex;

public class SendMessageRunnable implements Runnable {
    public final BrinoMex.MessageHandler handler;
    public final BrinoMex cutter;

    public SendMessageRunnable(BrinoMex.MessageHandler handler, BrinoMex cutter) {
        this.handler = handler;
        this.cutter = cutter;
    }

    @Override
    public void run() {
        // The flag is set before sending, so a second run cannot queue a duplicate message.
        if (!handler.sent) {
            handler.sent = true;
            handler.sendEmptyMessage(0);
        }
    }
}
