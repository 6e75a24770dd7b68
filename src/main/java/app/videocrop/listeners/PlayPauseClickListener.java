/*
 * Toggles preview playback in the crop screen and keeps the button icon and the seek bar's play
 * marker in step. Each time playback starts here, it begins at the left thumb of the selection.
 * The activity's progress handler is kicked off if its started flag is not yet set.
 */
package app.videocrop.listeners;

import android.view.View;

import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import app.res2.DrawableRes;

public class PlayPauseClickListener implements View.OnClickListener {
    public final VideoCropActivity activity;

    public PlayPauseClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icon shows the action that comes next. When nothing is playing, the pause icon
        // appears because playback is about to start.
        if (activity.videoView == null || !activity.videoView.isPlaying()) {
            activity.playPauseButton.setBackgroundResource(DrawableRes.pause2);
        } else {
            activity.playPauseButton.setBackgroundResource(DrawableRes.play2);
        }
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.videoSliceSeekBar.setSliceBlocked(false);
            activity.videoSliceSeekBar.stopPlayProgress();
        } else {
            // Starting seeks to the left thumb first, so a paused preview restarts at the
            // selection start rather than where it stopped.
            activity.videoView.seekTo(activity.videoSliceSeekBar.getLeftProgress());
            activity.videoView.start();
            activity.videoSliceSeekBar.startPlayProgress(activity.videoSliceSeekBar.getLeftProgress());
            // The started flag keeps another message 0 from being queued while it is set.
            if (!activity.progressHandler.started) {
                activity.progressHandler.started = true;
                activity.progressHandler.sendEmptyMessage(0);
            }
        }
    }
}
