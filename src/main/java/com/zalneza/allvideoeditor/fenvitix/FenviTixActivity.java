/*
 * Lets the user pick a slice of a video and a rotation, then renders that slice rotated with
 * ffmpeg. onCreate reads the path, hooks player listeners from app.fenvitix, preselects the 90
 * degree button, and its done button calls rotate when the slice is not empty. chooseRotation
 * keeps the highlighted button and the filter string in step, and rotate reads filter and
 * timeRange at render time. UpdateHandler moves the play marker every 50 ms and stops at the
 * slice's right end; togglePlayback starts that loop.
 */
package com.zalneza.allvideoeditor.fenvitix;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.ToolScreen;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.fenvitix.RotateFinishCallback;
import app.fenvitix.RotatePlaybackCompletion;
import app.fenvitix.RotatePlayerErrorListener;
import app.fenvitix.RotatePreparedListener;
import app.fenvitix.RotateUpdateTask;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PlaybackProgress;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * Rotates the trimmed part of the video (extra "videouri", a file path) by 90, 180 or 270
 * degrees clockwise.
 */
public class FenviTixActivity extends ToolActivity {
    public View playButton;
    public Boolean isPlaying = Boolean.FALSE;
    /**
     * togglePlayback plays only while this holds; the code shown never sets it false.
     */
    public boolean videoPlayable = true;
    public String videoPath;
    public String outputPath;
    public String startTime;
    public String endTime;
    public VideoSliceSeekBar sliceSeekBar;
    public VideoView videoView;
    public TextView startTimeText;
    public TextView endTimeText;
    public PlaybackProgress timeRange = new PlaybackProgress();
    public int startPosition;
    public int endPosition;
    /**
     * Matches the button preselected in onCreate; transpose=1 turns the picture 90 degrees
     * clockwise.
     */
    public String filter = "transpose=1";
    /**
     * The highlighted rotation button, null until chooseRotation first runs.
     */
    public View chosenButton;
    public UpdateHandler handler = new UpdateHandler();

    /** Moves the slice bar's play marker and stops playback at the slice's right end. */
    public class UpdateHandler extends Handler {
        public boolean isRunning = false;
        public Runnable updateTask = new RotateUpdateTask(this, FenviTixActivity.this);

        @Override
        public void handleMessage(Message message) {
            isRunning = false;
            sliceSeekBar.startPlayProgress(videoView.getCurrentPosition());
            // Ends the loop when playback has stopped or reached the slice's right end; the 50 ms
            // interval can overshoot that end by up to about 50 ms.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= sliceSeekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    isPlaying = Boolean.FALSE;
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                // Frees the slice handles again and ends the marker display; returning without
                // reposting stops the loop.
                sliceSeekBar.setSliceBlocked(false);
                sliceSeekBar.stopPlayProgress();
                return;
            }
            // Reposts updateTask, built with this handler, so the loop continues through it.
            postDelayed(updateTask, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fenvitix);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResourceIds.FenviTix);
        // Holds a plain file path, handed unchanged to the player and to ffmpeg's -i.
        videoPath = getIntent().getStringExtra("videouri");
        playButton = findViewById(ViewIds.buttonply1);
        videoView = findViewById(ViewIds.videoView1);
        sliceSeekBar = findViewById(ViewIds.seek_bar);
        startTimeText = findViewById(ViewIds.left_pointer);
        endTimeText = findViewById(ViewIds.right_pointer);
        videoView.setOnPreparedListener(new RotatePreparedListener(this));
        videoView.setOnCompletionListener(new RotatePlaybackCompletion(this));
        videoView.setOnErrorListener(new RotatePlayerErrorListener(this));
        videoView.setVideoPath(videoPath);

        // Highlights the 90 degree button and sets its filter before any click, so the screen
        // always starts with a rotation chosen.
        chooseRotation(findViewById(ViewIds.btn_rotate90), "transpose=1");
        findViewById(ViewIds.btn_rotate90).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseRotation(view, "transpose=1");
            }
        });
        findViewById(ViewIds.btn_rotate180).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 180 degrees as two clockwise quarter turns chained in one filter graph.
                chooseRotation(view, "transpose=1,transpose=1");
            }
        });
        findViewById(ViewIds.btn_rotate270).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // transpose=2 turns 90 degrees counterclockwise, the same as 270 clockwise.
                chooseRotation(view, "transpose=2");
            }
        });
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    isPlaying = Boolean.FALSE;
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                // Renders only when emptyRange does not report the slice bounds as empty.
                if (!emptyRange(timeRange.start, timeRange.end)) {
                    rotate();
                }
            }
        });
    }

    public void chooseRotation(View button, String filter) {
        // Clears the old highlight; on the first call there is none.
        if (chosenButton != null) {
            chosenButton.setBackgroundColor(Color.TRANSPARENT);
        }
        button.setBackgroundColor(Color.LTGRAY);
        chosenButton = button;
        // this.filter is needed because the parameter shadows the field.
        this.filter = filter;
    }

    /** Plays from the slice's start or pauses, after the play button flipped isPlaying. */
    public void togglePlayback() {
        // Plays only when the flipped flag and videoPlayable both hold; otherwise any playback is
        // paused.
        if (isPlaying.booleanValue() && videoPlayable) {
            // Restarts at the slice's left end every time instead of resuming where it paused.
            videoView.seekTo(sliceSeekBar.getLeftProgress());
            videoView.start();
            // Locks the slice while it plays; UpdateHandler unlocks it when playback stops.
            sliceSeekBar.setSliceBlocked(true);
            // Runs the first tick at once, which starts the 50 ms loop.
            handler.updateTask.run();
        } else {
            videoView.pause();
        }
    }

    /** Renders the slice rotated into <Movies or storage>/<main folder>/<FenviTix>/Rotate_<millis>.mp4. */
    public void rotate() {
        outputPath = ToolScreen.outputPath(this, StringResourceIds.FenviTix, "Rotate_");
        // -ss before -i seeks the input, while -t after -i limits the output; for start 2000 and
        // length 5000 ms, ffmpeg reads from 2.0 s and writes 5.0 s.
        String[] cmd = new String[]{"-y", "-ss", String.valueOf(timeRange.start / 1000.0), "-i", videoPath,
                "-t", String.valueOf(timeRange.length() / 1000.0), "-vf", filter, outputPath};
        FFmpeg.executeAsync(cmd, new RotateFinishCallback(this, showWaitDialog()));
    }

    /** "hh:mm:ss" when withHours, else "mm:ss"; 3725000 ms gives "01:02:05". */
    public static String formatTime(int millis, boolean withHours) {
        // Fractions of a second are dropped before splitting, so 59999 ms shows as "00:59".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (withHours) {
            // Locale.US keeps ASCII digits whatever the device's locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
