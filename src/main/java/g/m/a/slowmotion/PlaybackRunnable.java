/*
 * Runnable that sends message 0 to the slow-motion PlaybackHandler after setting its scheduled
 * flag, unless that flag is already set.
 */
package g.m.a.slowmotion;

import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;

public class PlaybackRunnable implements Runnable {

    public final SlowMotionVideoActivity.PlaybackHandler playbackHandler;
    public final SlowMotionVideoActivity activity;

    public PlaybackRunnable(SlowMotionVideoActivity.PlaybackHandler playbackHandler, SlowMotionVideoActivity activity) {
        this.playbackHandler = playbackHandler;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same guard as in PlayPauseClickListener, so neither path queues a second message while
        // the flag is set.
        if (!playbackHandler.scheduled) {
            playbackHandler.scheduled = true;
            playbackHandler.sendEmptyMessage(0);
        }
    }
}
