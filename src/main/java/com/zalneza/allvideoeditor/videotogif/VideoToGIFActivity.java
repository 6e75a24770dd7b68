/*
 * Turns a range picked on the slice bar into a GIF, for the video path in the "videoPath" extra.
 * openVideo from SliceToolActivity connects the slice bar, the handler's poster runnable and the
 * prepared listener. GifHandler keeps following playback every 50 ms while followPlayback allows
 * it. export writes the GIF to the static videoUrl, which is then available after the call;
 * startText and endText must be ffmpeg time strings such as formatTime's output.
 */
package com.zalneza.allvideoeditor.videotogif;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.SliceToolActivity;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import java.io.File;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.video.gifconvert.GifConversionCallback;
import app.video.gifconvert.GifHandlerPoster;
import app.video.gifconvert.GifPlayerPreparedListener;

/**
 * Turns the range picked with the slice bar into a GIF in the tool's folder, then previews it.
 */
public class VideoToGIFActivity extends SliceToolActivity {
    /**
     * Static and overwritten by every export; it holds the latest GIF's path.
     */
    public static String videoUrl;
    public VideoSliceSeekBar sliceSeekBar;
    public TextView leftTimeView;
    public TextView rightTimeView;
    public TextView durationView;
    public String startText;
    public String endText;
    /**
     * Start and end of the slice, in milliseconds.
     */
    public SliceRange sliceRange = new SliceRange();
    public GifHandler handler = new GifHandler();

    public static class SliceRange {
        public int startMs;
        public int endMs;
    }

    /**
     * Moves the slice bar's play marker with the playback and stops at the range's right end.
     */
    public class GifHandler extends Handler {
        /**
         * Cleared at the start of each message.
         */
        public boolean posted = false;
        public Runnable poster = new GifHandlerPoster(this, VideoToGIFActivity.this);

        public void handleMessage(Message message) {
            posted = false;
            // Posts the next round only while followPlayback returns true.
            if (followPlayback(sliceSeekBar)) {
                postDelayed(poster, 50);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.slicetoolactivity, "Video To GIF");
        leftTimeView = findViewById(ViewIds.left_pointer);
        rightTimeView = findViewById(ViewIds.right_pointer);
        durationView = findViewById(ViewIds.dur);
        sliceSeekBar = findViewById(ViewIds.seek_bar);
        // This tool reads the "videoPath" extra, not "videouri".
        openVideo(getIntent().getStringExtra("videoPath"), sliceSeekBar, handler.poster, new GifPlayerPreparedListener(this));
    }

    public void export() {
        File folder = toolFolder(StringResourceIds.VideoToGIF);
        // A millisecond timestamp gives each export its own file name.
        videoUrl = new File(folder, "gif_" + System.currentTimeMillis() + ".gif").getPath();
        // 10 frames a second keep the GIF small.
        String[] cmd = {"-y", "-ss", startText, "-to", endText, "-i", videoPath, "-r", "10", videoUrl};

        // The callback receives the wait dialog, so it can close it when ffmpeg ends.
        FFmpeg.executeAsync(cmd, new GifConversionCallback(this, showWaitDialog()));
    }

    /**
     * hh:mm:ss.mmm, which ffmpeg reads as a time: 65500 ms gives "00:01:05.500".
     */
    public static String formatTime(int millis) {
        // Hours are not wrapped: 3725000 ms gives "01:02:05.000".
        return String.format("%02d:%02d:%02d.%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
