/*
 * Toggles preview playback of the trimmed video when the play/pause button is tapped. It updates
 * the button icon, the activity's playing flag, the slice seek bar's play marker and the
 * activity's periodic progress handler.
 */
package app.calsarel;

import android.view.View;

import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;

import app.res2.DrawableRes;

public class PlayPauseClickListener implements View.OnClickListener {

    public final CalsaRelVideoActivity activity;

    public PlayPauseClickListener(CalsaRelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The icon and flag follow activity.playing, while the pause-or-start branch below follows
        // videoView.isPlaying(), so the two are decided separately.
        if (activity.playing) {
            activity.playPauseButton.setBackgroundResource(DrawableRes.play2);
            activity.playing = Boolean.FALSE;
        } else {
            activity.playPauseButton.setBackgroundResource(DrawableRes.pause2);
            activity.playing = Boolean.TRUE;
        }

        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.videoSliceSeekBar.setSliceBlocked(false);
            activity.videoSliceSeekBar.stopPlayProgress();
        } else {
            // Playback restarts from the left trim handle rather than resuming from where it was
            // paused.
            activity.videoView.seekTo(activity.videoSliceSeekBar.getLeftProgress());
            activity.videoView.start();
            activity.videoSliceSeekBar.startPlayProgress(activity.videoSliceSeekBar.getLeftProgress());
            // Start periodic progress updates if not already running
            if (!activity.progressHandler.running) {
                // Setting running before sending stops later taps from queuing a second message
                // while updates are already active.
                activity.progressHandler.running = true;
                activity.progressHandler.sendEmptyMessage(0);
            }
        }
    }
}
