/*
 * Sets up the trim range once the video is ready. On the first load the range spans the whole
 * clip, from zero to its duration; later loads reuse the stored range start and end. Both paths
 * then start, pause and seek the player.
 */
package app.elreto;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

public class ElreToPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ElreToActivity activity;

    public ElreToPreparedListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (this.activity.firstLoad) {
            this.activity.rangeStart = 0;
            this.activity.rangeEnd = mp.getDuration();
            this.activity.duration = mp.getDuration();
            this.activity.updateRange(0, this.activity.duration);
            this.activity.videoView.start();
            this.activity.videoView.pause();
            // VideoView positions are in milliseconds, so this is 300 ms from the start.
            this.activity.videoView.seekTo(300);
        } else {
            this.activity.updateRange(this.activity.rangeStart, this.activity.rangeEnd);
            this.activity.videoView.start();
            this.activity.videoView.pause();
            this.activity.videoView.seekTo(this.activity.rangeStart);
        }

    }
}
