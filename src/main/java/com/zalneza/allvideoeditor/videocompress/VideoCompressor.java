/*
 * Compresses a trimmed range of the video whose path arrives in the "videouri" extra. onCreate
 * wires the views and listeners and calls setVideoPath last, so every listener is in place before
 * the video can prepare. The range bar keeps startTime and endTime (milliseconds) up to date and
 * seeks the preview to the start. ProgressHandler follows playback every 100 ms until the trim
 * end. compress reads the same two fields, builds the ffmpeg arguments and hands the result to
 * CompressCallback together with a wait dialog.
 */
package com.zalneza.allvideoeditor.videocompress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.ToolScreen;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.video.compress.CompressCallback;
import app.video.compress.ErrorListener;
import app.video.compress.HighQualityListener;
import app.video.compress.MediumQualityListener;
import app.video.compress.PlayPauseClickListener;
import app.video.compress.PreparedListener;
import app.video.compress.ResetQualityListener;
import app.video.compress.ShowLoadingRunnable;

/**
 * Compresses a video: the trim bar picks the range, the low / medium / high buttons start ffmpeg
 * (libx264 at a constant rate factor for the quality) into
 * <Movies or storage root>/<MainFolderName>/<VideoCompressor>.
 */
public class VideoCompressor extends ToolActivity {
    /**
     * Holds the most recently created instance; onCreate sets it and the code here never clears
     * it.
     */
    public static Activity activity;
    public int quality;
    /**
     * This class never assigns it, yet setTrimRange dismisses it, so something must set it before
     * setTrimRange runs.
     */
    public ProgressDialog progressDialog;
    public String videoPath;
    public String outputPath;
    public VideoView videoView;
    public RangeSeekBar<Integer> rangeSeekBar;
    public RangeSeekBar<Integer> progressSeekBar;
    public View playPauseButton;
    public ProgressHandler progressHandler = new ProgressHandler();
    public boolean firstLoad = true;
    /**
     * startTime and endTime are milliseconds from the range bar; compress divides them by 1000f to
     * get the seconds ffmpeg takes.
     */
    public int startTime;
    public int endTime;
    public int duration;

    /**
     * Moves the progress bar with the playback and stops it at the trim end.
     */
    public class ProgressHandler extends Handler {
        /**
         * True while a follow-up message is queued; each message clears it first and sets it again
         * only when it queues another.
         */
        public boolean running = false;

        @Override
        public void handleMessage(Message message) {
            running = false;
            // Keeps polling every 100 ms while the video plays and has not passed the trim end.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < endTime) {
                progressSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());
                running = true;
                sendEmptyMessageDelayed(0, 100);
                return;
            }
            // Pauses only if playback reached the trim end while still running, but resets the
            // button and hides the progress bar in every stop case.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            playPauseButton.setBackgroundResource(DrawableRes.play2);
            progressSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.videocompressor, getString(StringResourceIds.VideoCompressor));
        activity = this;
        videoPath = getIntent().getStringExtra("videouri");
        videoView = findViewById(ViewIds.videoView);
        rangeSeekBar = findViewById(ViewIds.seek_bar1);
        progressSeekBar = findViewById(ViewIds.seek_bar2);
        // The progress bar only displays the play position, so touch input is turned off.
        progressSeekBar.setEnabled(false);
        progressSeekBar.setVisibility(View.INVISIBLE);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                startTime = minValue;
                endTime = maxValue;
                // Seeks to the start on any change, even when only the right handle moved, so the
                // preview always shows the range's first frame.
                videoView.seekTo(minValue);
            }
        });
        playPauseButton = findViewById(ViewIds.buttonply);
        playPauseButton.setBackgroundResource(DrawableRes.play2);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(ViewIds.btnlow).setOnClickListener(new ResetQualityListener(this));
        findViewById(ViewIds.btnmedium).setOnClickListener(new MediumQualityListener(this));
        findViewById(ViewIds.btnhigh).setOnClickListener(new HighQualityListener(this));
        // The loading indicator goes up before setVideoPath, so it shows while the video prepares.
        runOnUiThread(new ShowLoadingRunnable(this));
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
        videoView.setVideoPath(videoPath);
    }

    /**
     * Sets the trim bar to the clip's length with start..end selected, once the video is prepared.
     */
    public void setTrimRange(int start, int end) {
        // The bounds are set before the selection so that start and end fall inside the new
        // 0..duration range; duration must already hold the clip length.
        rangeSeekBar.setRangeValues(0, duration);
        rangeSeekBar.setSelectedMinValue(start);
        rangeSeekBar.setSelectedMaxValue(end);
        progressSeekBar.setRangeValues(0, duration);
        progressDialog.dismiss();
    }

    /**
     * Writes the trimmed range at the quality 6 low, 7 medium or 8 high.
     */
    public void compress(int level) {
        if (videoView.isPlaying()) {
            videoView.pause();
            playPauseButton.setBackgroundResource(DrawableRes.play2);
        }
        // Returns before any output path is made whenever emptyRange rejects the start/end pair.
        if (emptyRange(startTime, endTime)) {
            return;
        }
        outputPath = ToolScreen.outputPath(this, StringResourceIds.VideoCompressor, "compress_");
        // Maps 6 to CRF 38, 7 to 32 and any other level to 26; with libx264 a lower CRF means
        // better quality and a larger file.
        String crf = level == 6 ? "38" : level == 7 ? "32" : "26";
        // -ss before -i seeks the input and -t sets the length: start 2500 and end 10000 give "-ss
        // 2.5 -t 7.5"; -y overwrites an existing file.
        String[] cmd = {"-y", "-ss", String.valueOf(startTime / 1000f), "-t", String.valueOf((endTime - startTime) / 1000f),
                "-i", videoPath, "-vcodec", "libx264", "-crf", crf, "-acodec", "aac", "-b:a", "64k", outputPath};
        // executeAsync returns at once; the callback receives the dialog so it can close it when
        // ffmpeg ends.
        FFmpeg.executeAsync(cmd, new CompressCallback(this, showWaitDialog()));
    }
}
