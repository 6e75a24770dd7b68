/*
 * A trim screen built on SliceToolActivity, which supplies openScreen, openVideo, followPlayback,
 * emptyRange, showWaitDialog and videoPath. onCreate binds the time labels and the slice bar. It
 * then passes the bar, the handler's runnable and a PreparedListener to openVideo. MessageHandler
 * polls playback through followPlayback every 50 ms. export turns the integer start and end
 * seconds into an ffmpeg command, runs it in the background and passes the wait dialog to
 * CutCompleteCallback.
 */
package com.zalneza.allvideoeditor.brinomex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.SliceToolActivity;
import com.zalneza.allvideoeditor.ToolScreen;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import brinomex.callbacks.CutCompleteCallback;
import brinomex.callbacks.PreparedListener;
import brinomex.callbacks.SendMessageRunnable;

/**
 * The video cutter: ffmpeg keeps the whole seconds picked with the slice bar and writes them into
 * the tool's folder, then the player opens on the cut.
 */
public class BrinoMex extends SliceToolActivity {
    public VideoSliceSeekBar seekBar;
    public TextView startText;
    public TextView endText;
    public TextView durationText;
    public int startSeconds;
    public int endSeconds;
    public String outputPath;
    /**
     * Created with the activity through Handler's no-argument constructor, so it is bound to the
     * looper of the main thread.
     */
    public MessageHandler handler = new MessageHandler();

    /**
     * Moves the slice bar's play marker with the playback and stops at the range's right end.
     */
    public class MessageHandler extends Handler {
        public boolean sent = false;
        public Runnable sender = new SendMessageRunnable(this, BrinoMex.this);

        public void handleMessage(Message message) {
            // Cleared each time a message is handled.
            sent = false;
            // Polling continues only while followPlayback returns true; once it returns false the
            // loop stops until the runnable is run again.
            if (followPlayback(seekBar)) {
                postDelayed(sender, 50);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.slicetoolactivity, getString(StringResourceIds.BrinoMex));
        startText = findViewById(ViewIds.left_pointer);
        endText = findViewById(ViewIds.right_pointer);
        durationText = findViewById(ViewIds.dur);
        seekBar = findViewById(ViewIds.seek_bar);
        openVideo(getIntent().getStringExtra("path"), seekBar, handler.sender, new PreparedListener(this));
    }

    public void export() {
        // An empty selection leaves the method without starting ffmpeg.
        if (emptyRange(startSeconds, endSeconds)) {
            return;
        }
        outputPath = ToolScreen.outputPath(this, StringResourceIds.BrinoMex, "cut_");
        // -y overwrites an existing file. -ss before -i seeks the input, and -t gives the length,
        // not the end. Example: start 12, end 30 gives "-ss 12" and "-t 18".
        String[] cmd = {"-y", "-ss", String.valueOf(startSeconds), "-i", videoPath,
                "-t", String.valueOf(endSeconds - startSeconds), outputPath};

        // The wait dialog is shown before the command starts and handed to the callback along with
        // this activity.
        FFmpeg.executeAsync(cmd, new CutCompleteCallback(this, showWaitDialog()));
    }
}
