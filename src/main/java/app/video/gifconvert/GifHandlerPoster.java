package app.video.gifconvert;

import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;

public class GifHandlerPoster implements Runnable {
    public final VideoToGIFActivity.GifHandler parent;
    public final VideoToGIFActivity activity;
    public GifHandlerPoster(VideoToGIFActivity.GifHandler parent, VideoToGIFActivity activity) {
        this.parent = parent; this.activity = activity;
    }
    /**
     * The posted flag keeps a second message 0 from being queued. This class never clears the
     * flag.
     */
    @Override public void run() { if (!parent.posted) { parent.posted = true; parent.sendEmptyMessage(0); } }
}
