/*
 * The base class for screens that trim a video and write it with ffmpeg. open loads the video and
 * wires two range bars. The trim bar sets startPosition and endPosition in milliseconds and seeks
 * the preview to the start. The disabled position bar only mirrors playback and is moved by
 * ProgressHandler every 100 ms. Subclasses supply the play button, the loading step, the prepared
 * handler and export. The prepared handler must set duration, and loadingDialog must exist before
 * updateRange, which reads the first and dismisses the second. export calls the shared export with
 * the subclass's own folder and ffmpeg options, and the result arrives through done.
 */
package com.zalneza.allvideoeditor;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Arrays;

import app.res2.DrawableRes;
import app.res2.ViewIds;

/**
 * A tool screen whose trim bar picks the range and whose mode buttons pick how ffmpeg writes it
 * (the mute and reverse screens).
 */
public abstract class TrimModeActivity extends ToolActivity {
    public ProgressDialog loadingDialog;
    public String videoPath;
    public String outputPath;
    /**
     * Set by subclasses; it starts at 0 and this class never reads it.
     */
    public int mode = 0;
    public VideoView videoView;
    public RangeSeekBar<Integer> trimSlider;
    public RangeSeekBar<Integer> positionSlider;
    public View playButton;
    public boolean firstLoad = true;
    /**
     * The trim range in milliseconds, taken from the trim bar; duration is the clip length both
     * bars span.
     */
    public int startPosition;
    public int duration;
    public int endPosition;

    /**
     * Moves the position bar with the playback and stops it at the trim end.
     */
    public class ProgressHandler extends Handler {
        /**
         * Tells whether another tick is queued, so a new loop can be avoided while one is running.
         */
        public boolean running = false;

        @Override
        public void handleMessage(Message message) {
            // Cleared first, so it is false whenever the loop ends by either path below.
            running = false;
            // Keeps going while the video plays and is before the trim end; for example, with an
            // end of 5000, position 4900 reschedules in 100 ms and 5000 stops.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < endPosition) {
                positionSlider.setSelectedMaxValue(videoView.getCurrentPosition());
                running = true;
                sendEmptyMessageDelayed(0, 100);
                return;
            }
            // Also reached after the user has paused, so the pause runs only if the video is still
            // playing.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            playButton.setBackgroundResource(DrawableRes.play2);
            // Hidden again, as open leaves it, until the next playback.
            positionSlider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the screen and loads the video given as "videouri"; the mode buttons are the caller's.
     */
    public void open(int layout, String title, View.OnClickListener playPause, Runnable loading,
                     MediaPlayer.OnPreparedListener prepared, MediaPlayer.OnErrorListener error) {
        openScreen(layout, title);
        videoPath = getIntent().getStringExtra("videouri");
        videoView = findViewById(ViewIds.videoView);
        trimSlider = findViewById(ViewIds.seek_bar1);
        positionSlider = findViewById(ViewIds.seek_bar2);
        // Disabled so the user cannot drag it; it only shows the play position.
        positionSlider.setEnabled(false);
        positionSlider.setVisibility(View.INVISIBLE);
        trimSlider.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Bar values are milliseconds because updateRange sets the bar's range from
                // duration; every change seeks the preview to the new start.
                startPosition = minValue;
                endPosition = maxValue;
                videoView.seekTo(minValue);
            }
        });
        playButton = findViewById(ViewIds.buttonply);
        playButton.setBackgroundResource(DrawableRes.play2);
        playButton.setOnClickListener(playPause);
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                // Pausing first keeps the preview from playing while ffmpeg runs; an empty range
                // shows the toast and exports nothing.
                if (!emptyRange(startPosition, endPosition)) {
                    export();
                }
            }
        });
        // open runs on the UI thread, so runOnUiThread runs loading at once, before the path is
        // set, and it is visible while the video prepares.
        runOnUiThread(loading);
        videoView.setOnPreparedListener(prepared);
        videoView.setOnErrorListener(error);
        videoView.setVideoPath(videoPath);
    }

    /**
     * Sets the trim bar to the clip's length with start..end selected, once the video is prepared.
     */
    public void updateRange(int start, int end) {
        // Both bars span 0..duration, so play positions and trim values share one millisecond
        // scale.
        trimSlider.setRangeValues(0, duration);
        trimSlider.setSelectedMinValue(start);
        trimSlider.setSelectedMaxValue(end);
        positionSlider.setRangeValues(0, duration);
        // Dismisses the dialog from the loading step, so loadingDialog must already be set when
        // the prepared handler calls this.
        loadingDialog.dismiss();
    }

    public abstract void export();

    /**
     * Writes the trimmed range with the given ffmpeg options into <prefix><time>.mp4 in the tool's
     * folder; the callback made by done gets the wait dialog.
     */
    public void export(int folderName, String prefix, String... options) {
        outputPath = ToolScreen.outputPath(this, folderName, prefix);
        // -ss before -i seeks in the input, and -t gives the length, both in seconds; for example,
        // start 2000 and end 5000 ms give -ss 2.0 -t 3.0. -y overwrites any file already at the
        // output path.
        ArrayList<String> cmd = new ArrayList<>(Arrays.asList("-y", "-ss", String.valueOf(startPosition / 1000f),
                "-t", String.valueOf((endPosition - startPosition) / 1000f), "-i", videoPath));
        // The options come after the input and before the output path, so ffmpeg applies them to
        // the output.
        cmd.addAll(Arrays.asList(options));
        cmd.add(outputPath);
        // Runs asynchronously; done receives the dialog that is showing now and dismisses it when
        // ffmpeg ends.
        FFmpeg.executeAsync(cmd.toArray(new String[0]), done(showWaitDialog()));
    }

    public abstract ExecuteCallback done(ProgressDialog dialog);
}
