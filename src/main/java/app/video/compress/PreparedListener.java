/*
 * Once the video is prepared, sets the trim range and leaves the player paused at a chosen
 * position. On first load the range spans the whole duration and the view seeks to 300 ms;
 * otherwise the saved startTime and endTime are restored and playback is parked at startTime.
 */
package app.video.compress;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoCompressor compressor;

    public PreparedListener(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (compressor.firstLoad) {
            compressor.startTime = 0;
            // getDuration is in milliseconds, so endTime and duration share the unit used by
            // seekTo and setTrimRange.
            compressor.endTime = mp.getDuration();
            compressor.duration = mp.getDuration();
            compressor.setTrimRange(0, compressor.duration);
            compressor.videoView.start();
            compressor.videoView.pause();
            compressor.videoView.seekTo(300);
        } else {
            compressor.setTrimRange(compressor.startTime, compressor.endTime);
            compressor.videoView.start();
            compressor.videoView.pause();
            compressor.videoView.seekTo(compressor.startTime);
        }
    }
}
