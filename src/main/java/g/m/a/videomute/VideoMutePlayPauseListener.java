/*
 * Toggles the mute screen's video between playing and paused, seeking to the trim slider's start
 * each time. It swaps the button icon and the position slider's visibility to match.
 */
package g.m.a.videomute;

import android.view.View;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;

import app.res2.DrawableRes;

public class VideoMutePlayPauseListener implements View.OnClickListener {

    public final VideoMuteActivity activity;

    public VideoMutePlayPauseListener(VideoMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            // Pausing rewinds to the selected trim start, so the next play begins there again.
            activity.videoView.seekTo(activity.trimSlider.getSelectedMinValue().intValue());
            activity.playButton.setBackgroundResource(DrawableRes.play2);
            activity.positionSlider.setVisibility(View.INVISIBLE);
        } else {
            activity.videoView.seekTo(activity.trimSlider.getSelectedMinValue().intValue());
            activity.videoView.start();
            // Places the position slider's marker where playback now is, right after the seek to
            // the trim start.
            activity.positionSlider.setSelectedMaxValue(activity.videoView.getCurrentPosition());
            VideoMuteActivity.VideoMuteProgressHandler progressHandler = activity.progressHandler;
            // The running flag gates the first message, so repeated taps while it is set queue no
            // extra messages.
            if (!progressHandler.running) {
                progressHandler.running = true;
                progressHandler.sendEmptyMessage(0);
            }
            activity.playButton.setBackgroundResource(DrawableRes.pause2);
            activity.positionSlider.setVisibility(View.VISIBLE);
        }
    }
}
