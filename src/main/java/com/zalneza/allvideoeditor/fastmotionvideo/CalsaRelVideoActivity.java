/*
 * Lets the user speed up a chosen slice of a video and save it with ffmpeg. onCreate reads the
 * source path from the intent, wires the slice bar, the speed bubble bar, the sound check box and
 * the player, and its done button calls export once videoRange holds a range. ProgressHandler
 * polls the player every 50 ms while it plays, keeping the slice bar's marker in step and pausing
 * at the slice's right end. The app.calsarel listeners each receive the activity itself, which
 * keeps the shared state (bubbleProgress, videoRange, playing) in public fields.
 */
package com.zalneza.allvideoeditor.fastmotionvideo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.xw.repo.BubbleSeekBar;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import app.calsarel.BubbleProgressListener;
import app.calsarel.ExportCallback;
import app.calsarel.ExtensionFileFilter;
import app.calsarel.PlayPauseClickListener;
import app.calsarel.PlaybackTickRunnable;
import app.calsarel.VideoPreparedListener;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PlaybackProgress;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fast motion: the twin of SlowMotionVideoActivity. The slice bar picks the range, the bubble bar
 * the speed-up factor (2..8), the check box keeps the sound; ffmpeg writes fast-N.ext into
 * <Movies or storage root>/<MainFolderName>/<CalsaRelVideo>.
 */
public class CalsaRelVideoActivity extends ToolActivity {
    public StringBuilder bubbleProgressText = new StringBuilder();
    /**
     * Starts at 2, so an untouched bar still gives double speed; export divides timestamps by it,
     * so 4 turns a 10 s slice into about 2.5 s.
     */
    public int bubbleProgress = 2;
    public String outputVideoPath;
    public String videoPath;
    public Boolean playing = Boolean.FALSE;
    public View playPauseButton;
    public VideoView videoView;
    public VideoSliceSeekBar videoSliceSeekBar;
    public CheckBox audioCheckBox;
    public TextView startTimeText;
    public TextView endTimeText;
    public String startTime;
    public String endTime;
    /**
     * Slice bounds in milliseconds, since export divides them by 1000 to get seconds; the done
     * button exports only while hasProgress() holds.
     */
    public PlaybackProgress videoRange = new PlaybackProgress();
    public ProgressHandler progressHandler = new ProgressHandler();

    /**
     * Moves the slice bar's play marker with the playback and pauses at the slice's right end.
     */
    public class ProgressHandler extends Handler {
        public boolean running = false;
        public Runnable tick = new PlaybackTickRunnable(this, CalsaRelVideoActivity.this);

        @Override
        public void handleMessage(Message message) {
            running = false;
            videoSliceSeekBar.startPlayProgress(videoView.getCurrentPosition());
            // Ends the loop when playback has stopped or has reached the slice's right end; with a
            // 50 ms interval the pause can land up to about 50 ms past that end.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                // Pauses and resets the button only if the player still runs; when it stopped at
                // the file's end, the completion listener has already cleared playing.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = Boolean.FALSE;
                    playPauseButton.setBackgroundResource(DrawableRes.play2);
                }
                // Unblocks the slice handles and ends the marker's progress display, returning
                // without reposting so the loop stops.
                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.stopPlayProgress();
                return;
            }
            // Reposts tick rather than the message; tick was built with this handler, so the loop
            // continues through it.
            postDelayed(tick, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.fastmotionvideoactivity, getString(StringResourceIds.CalsaRelVideo));
        // The starting intent must carry this extra, because the next line builds a File from it.
        videoPath = getIntent().getStringExtra("videofilename");
        ((TextView) findViewById(ViewIds.Filename)).setText(new File(videoPath).getName());
        startTimeText = findViewById(ViewIds.left_pointer);
        endTimeText = findViewById(ViewIds.right_pointer);
        playPauseButton = findViewById(ViewIds.buttonply1);
        playPauseButton.setBackgroundResource(DrawableRes.play2);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        audioCheckBox = findViewById(ViewIds.checkBox1);
        videoSliceSeekBar = findViewById(ViewIds.seek_bar);
        ((BubbleSeekBar) findViewById(ViewIds.seekBar)).setOnProgressChangedListener(new BubbleProgressListener(this));
        videoView = findViewById(ViewIds.videoView1);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // Resets the play state when the video plays to its very end, a case the handler's stop
        // check can miss.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = Boolean.FALSE;
                playPauseButton.setBackgroundResource(DrawableRes.play2);
            }
        });
        videoView.setVideoPath(videoPath);
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses first, so the preview is not still playing while ffmpeg works.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setBackgroundResource(DrawableRes.play2);
                }
                // With no range set on the slice bar, nothing is exported.
                if (videoRange.hasProgress()) {
                    export();
                }
            }
        });
    }

    /**
     * Speeds the slice up by bubbleProgress: setpts divides the video timestamps, atempo
     * multiplies the sound's tempo (or -an drops it).
     */
    public void export() {
        String name = new File(videoPath).getName();
        // Keeps the dot, so "clip.mp4" gives ".mp4" and the output keeps the source's container.
        String ext = name.substring(name.lastIndexOf("."));
        File folder = toolFolder(StringResourceIds.CalsaRelVideo);
        // Finds the lowest free index among the listed names: with fast-0.mp4 and fast-1.mp4
        // present, count ends at 2 and the output is fast-2.mp4.
        List<String> fileList = Arrays.asList(folder.list(new ExtensionFileFilter("fast" + ext)));
        int count = 0;
        while (fileList.contains("fast-" + count + ext)) {
            count++;
        }
        outputVideoPath = new File(folder, "fast-" + count + ext).getPath();
        // Milliseconds to seconds for ffmpeg; a start of 1500 gives "1.5".
        String start = String.valueOf(videoRange.start / 1000f);
        String length = String.valueOf(videoRange.length() / 1000f);
        // With bubbleProgress 4 this is setpts=0.25*PTS, so every frame's timestamp is quartered.
        String setpts = "setpts=" + (1f / bubbleProgress) + "*PTS";
        String[] cmd;
        // Keeping sound, atempo speeds the audio by the same factor so it stays in step with the
        // picture; otherwise -an writes no audio stream.
        if (audioCheckBox.isChecked()) {
            // -ss and -t placed before -i make ffmpeg seek the input and read only length seconds
            // of it, and -y overwrites an existing file without asking.
            cmd = new String[]{"-y", "-ss", start, "-t", length, "-i", videoPath, "-filter:v", setpts, "-filter:a", "atempo=" + bubbleProgress, "-b:v", "2500k", "-strict", "experimental", outputVideoPath};
        } else {
            cmd = new String[]{"-y", "-ss", start, "-t", length, "-i", videoPath, "-filter:v", setpts, "-an", "-vcodec", "mpeg4", "-b:v", "2500k", "-strict", "experimental", outputVideoPath};
        }
        // Returns at once; ExportCallback gets the activity and the wait dialog shown here to act
        // when ffmpeg finishes.
        FFmpeg.executeAsync(cmd, new ExportCallback(this, showWaitDialog()));
    }

    /**
     * Formats as mm:ss with minutes not wrapped at 60.
     */
    public static String formatTime(int millis) {
        // For 125000 ms: 2 minutes, then 125 - 120 = 5 seconds, giving "02:05"; 3725000 ms gives
        // "62:05".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
}
