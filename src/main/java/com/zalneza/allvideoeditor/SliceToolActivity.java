/*
 * Gives the cutter and GIF-maker screens a shared player over a range picked on a
 * VideoSliceSeekBar. openVideo wires the play, done and prepared handlers; subclasses supply
 * export and a follow Runnable that starts their own tracking. followPlayback moves the bar's
 * marker to the playback and reports whether tracking should go on. pausePlayback is the single
 * pause used both by the done button and by followPlayback.
 */
package com.zalneza.allvideoeditor;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import app.res2.DrawableRes;
import app.res2.ViewIds;

/**
 * A tool screen that plays the range picked with the slice bar (the cutter and the GIF maker).
 */
public abstract class SliceToolActivity extends ToolActivity {
    public String videoPath;
    public VideoView videoView;
    public View playButton;

    /**
     * Loads the video at path. The play button pauses, or plays the range from its left end and
     * starts follow, which moves the bar's play marker; the done button pauses and runs export().
     */
    public void openVideo(String path, final VideoSliceSeekBar bar, final Runnable follow, MediaPlayer.OnPreparedListener prepared) {
        videoPath = path;
        playButton = findViewById(ViewIds.buttonply1);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing unblocks the slice handles and stops the play marker, so the user can
                // move the range again.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                    bar.setSliceBlocked(false);
                    bar.stopPlayProgress();
                } else {
                    // Every play starts again from the range's left end, not from where it paused;
                    // for example, with a range of 2000..5000 ms and a pause at 3500, the next tap
                    // plays from 2000.
                    videoView.seekTo(bar.getLeftProgress());
                    videoView.start();
                    playButton.setBackgroundResource(DrawableRes.pause2);
                    bar.startPlayProgress(bar.getLeftProgress());
                    follow.run();
                }
            }
        });
        // Looked up after the click listener is set but before any click can happen, so the
        // listener finds videoView already set.
        videoView = findViewById(ViewIds.videoView1);
        // The listener is set before the path so it is in place when preparation finishes.
        videoView.setOnPreparedListener(prepared);
        videoView.setVideoPath(videoPath);

        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses first so the preview does not keep playing while export works.
                pausePlayback();
                export();
            }
        });
    }

    public abstract void export();

    /**
     * Does nothing when the video is already paused, so a second call has no further effect.
     */
    public void pausePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setBackgroundResource(DrawableRes.play2);
        }
    }

    /**
     * Moves the bar's play marker to the playback; true while it plays inside the range, else it
     * stops the playback at the range's right end.
     */
    public boolean followPlayback(VideoSliceSeekBar bar) {
        // The marker moves even on the final call, so it ends where playback stopped.
        bar.startPlayProgress(videoView.getCurrentPosition());
        // Stops when the user has paused or the position has reached the right end; for example,
        // with a right end of 5000, position 5010 stops and 4990 returns true.
        if (!videoView.isPlaying() || videoView.getCurrentPosition() >= bar.getRightProgress()) {
            pausePlayback();
            bar.setSliceBlocked(false);
            bar.stopPlayProgress();
            return false;
        }
        return true;
    }
}
