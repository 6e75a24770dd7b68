/*
 * Toggles preview playback of the trim range. Pausing rewinds to the range start and hides the
 * progress bar. Playing restarts from the range start, shows the bar and kicks off the
 * compressor's ProgressHandler unless it is already running.
 */
package app.video.compress;

import android.view.View;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

import app.res2.DrawableRes;

public class PlayPauseClickListener implements View.OnClickListener {
    public final VideoCompressor compressor;

    public PlayPauseClickListener(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void onClick(View v) {
        if (compressor.videoView.isPlaying()) {
            compressor.videoView.pause();
            // Seeking to the selected minimum on pause means the next play always begins at the
            // trim start, not where playback stopped.
            compressor.videoView.seekTo(compressor.rangeSeekBar.getSelectedMinValue().intValue());
            compressor.playPauseButton.setBackgroundResource(DrawableRes.play2);
            compressor.progressSeekBar.setVisibility(View.INVISIBLE);
        } else {
            compressor.videoView.seekTo(compressor.rangeSeekBar.getSelectedMinValue().intValue());
            compressor.videoView.start();
            compressor.progressSeekBar.setSelectedMaxValue(compressor.videoView.getCurrentPosition());
            VideoCompressor.ProgressHandler handler = compressor.progressHandler;
            // The running flag keeps repeated taps from queuing another sendEmptyMessage while the
            // handler is already marked as running.
            if (!handler.running) {
                handler.running = true;
                handler.sendEmptyMessage(0);
            }
            compressor.playPauseButton.setBackgroundResource(DrawableRes.pause2);
            compressor.progressSeekBar.setVisibility(View.VISIBLE);
        }
    }

}
