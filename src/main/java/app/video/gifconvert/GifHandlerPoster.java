/*
 * Runnable that starts the activity's GifHandler at most once: the posted flag is set before the
 * first empty message, so later runs send nothing while it stays true.
 */
package app.video.gifconvert;

import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;

public class GifHandlerPoster implements Runnable {
    public final VideoToGIFActivity.GifHandler handler;
    public final VideoToGIFActivity activity;
    public GifHandlerPoster(VideoToGIFActivity.GifHandler handler, VideoToGIFActivity activity) {
        this.handler = handler; this.activity = activity;
    }
    @Override public void run() { if (!handler.posted) { handler.posted = true; handler.sendEmptyMessage(0); } }
}
