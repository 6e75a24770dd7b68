/*
 * Splits a chosen range of the video from the "videouri" extra into equal-length parts. onCreate
 * wires the play button, the duration spinner and the video listeners, shows progress, and then
 * loads the video. setupSeekBars sizes both bars once the video is known and dismisses the dialog.
 * ProgressHandler follows playback every 100 ms. split reads the range bar's selection and
 * splitSeconds and runs one ffmpeg segment job into the tool's folder.
 */
package com.zalneza.allvideoeditor.videosplitter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Spinner;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.belrotec.SplitDurationSelectListener;
import app.belrotec.SplitErrorListener;
import app.belrotec.SplitFinishCallback;
import app.belrotec.SplitPlayClickListener;
import app.belrotec.SplitPreparedListener;
import app.belrotec.SplitSegmentAdapter;
import app.belrotec.SplitShowProgressTask;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * The video splitter: ffmpeg cuts the range picked with the range bar into parts of the length
 * chosen in the spinner, written into the tool's folder.
 */
public class VideoSplitterActivity extends ToolActivity {
    public String videoPath;
    public ProgressDialog progressDialog;
    public VideoView videoView;
    public RangeSeekBar<Integer> rangeSeekBar;
    public RangeSeekBar<Integer> progressSeekBar;
    public View playButton;
    /**
     * videoDuration must be set before setupSeekBars runs, because both bars are sized from it.
     */
    public ProgressHandler progressHandler = new ProgressHandler();
    public boolean isFirstLoad = true;
    /**
     * startPosition and endPosition follow the range bar, but split reads the bar itself.
     */
    public int startPosition;
    public int endPosition;
    public int videoDuration;
    /**
     * Stays 0 until selectSplitDuration runs.
     */
    public int splitSeconds;

    /**
     * Moves the progress bar with the playback and stops at the range's end.
     */
    public class ProgressHandler extends Handler {
        /**
         * True while a follow-up message is queued.
         */
        public boolean isRunning = false;

        public void handleMessage(Message message) {
            isRunning = false;
            // The bar moves to the current position before the stop check, even on the last tick.
            progressSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());
            // Compares against the range bar's live selection, so moving the right handle during
            // playback moves the stop point.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < rangeSeekBar.getSelectedMaxValue()) {
                isRunning = true;
                sendEmptyMessageDelayed(0, 100);
                return;
            }
            // Pauses and hides the progress bar only if the video is still playing; when playback
            // already stopped, the bar stays as it is.
            if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setBackgroundResource(DrawableRes.play2);
                progressSeekBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.videosplitteractivity, getString(StringResourceIds.VideoSplitter));
        videoPath = getIntent().getStringExtra("videouri");
        rangeSeekBar = findViewById(ViewIds.seekBar);
        progressSeekBar = findViewById(ViewIds.seekBar1);
        playButton = findViewById(ViewIds.buttonply1);
        playButton.setOnClickListener(new SplitPlayClickListener(this));

        Spinner spinner = findViewById(ViewIds.sp_convert);
        spinner.setAdapter(new SplitSegmentAdapter(this, new ArrayList<>(Arrays.asList("10 Sec", "20 Sec", "30 Sec", "40 Sec", "50 Sec", "60 Sec")), 0));
        spinner.setOnItemSelectedListener(new SplitDurationSelectListener(this));

        videoView = findViewById(ViewIds.videoView1);
        videoView.setOnPreparedListener(new SplitPreparedListener(this));
        videoView.setOnErrorListener(new SplitErrorListener(this));
        // The progress indicator goes up before setVideoPath, so it shows while the video
        // prepares.
        runOnUiThread(new SplitShowProgressTask(this));
        videoView.setVideoPath(videoPath);

        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                split();
            }
        });
    }

    /**
     * Both bars span the video; the range bar selects start..end, the progress bar shows the play
     * position.
     */
    public void setupSeekBars(int start, int end) {
        // The bounds are set before the selection, so start and end fall inside 0..videoDuration.
        rangeSeekBar.setRangeValues(0, videoDuration);
        rangeSeekBar.setSelectedMinValue(start);
        rangeSeekBar.setSelectedMaxValue(end);
        progressSeekBar.setRangeValues(0, videoDuration);
        progressSeekBar.setSelectedMinValue(0);
        // The progress bar starts showing 0..start, the position playback will begin from.
        progressSeekBar.setSelectedMaxValue(start);
        progressSeekBar.setEnabled(false);
        // The change listener is attached only here, after the bars have bounds; it pauses
        // playback and seeks to the new start.
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                startPosition = minValue;
                endPosition = maxValue;
                videoView.seekTo(minValue);
            }
        });
        // Marks the first setup done, then closes the loading dialog, which must already be set.
        isFirstLoad = false;
        progressDialog.dismiss();
    }

    /**
     * 1 to 6 give parts of 10 to 60 seconds.
     */
    public void selectSplitDuration(int tens) {
        // Example: position 3 gives 30-second parts.
        splitSeconds = tens * 10;
    }

    public void split() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setBackgroundResource(DrawableRes.play2);
        }
        File folder = toolFolder(StringResourceIds.VideoSplitter);
        // ffmpeg fills %03d with the part number: split_<ms>_000.mp4, split_<ms>_001.mp4 and so
        // on; the millisecond timestamp keeps separate runs from overwriting each other.
        String name = "split_" + System.currentTimeMillis() + "_%03d.mp4";
        // A key frame at every part boundary lets each part start exactly there. Unshifted times
        // keep the first part from starting late by the encoder's delay.
        String[] cmd = {"-y", "-ss", String.valueOf(rangeSeekBar.getSelectedMinValue() / 1000f),
                "-to", String.valueOf(rangeSeekBar.getSelectedMaxValue() / 1000f), "-i", videoPath,
                "-force_key_frames", "expr:gte(t,n_forced*" + splitSeconds + ")", "-f", "segment",
                "-segment_time", String.valueOf(splitSeconds), "-reset_timestamps", "1",
                "-avoid_negative_ts", "disabled", new File(folder, name).getPath()};

        // Example: selection 5000..75000 ms with 30-second parts gives "-ss 5.0 -to 75.0" and
        // parts of 30, 30 and 10 seconds, each starting at time 0 because of -reset_timestamps;
        // the callback also gets the folder path.
        FFmpeg.executeAsync(cmd, new SplitFinishCallback(this, showWaitDialog(), folder.getPath()));
    }
}
