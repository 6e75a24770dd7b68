package com.zalneza.allvideoeditor.videotogif;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import java.io.File;

import app.ads.AdManager;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.video.gifconvert.GifConversionCallback;
import app.video.gifconvert.GifHandlerPoster;
import app.video.gifconvert.GifPlayerPreparedListener;

/**
 * Turns the range picked with the slice bar into a GIF in the tool's folder, then previews it.
 */
public class VideoToGIFActivity extends AppCompatActivity {
    public static String videoUrl;
    public String videoPath;
    public VideoSliceSeekBar sliceSeekBar;
    public VideoView videoView;
    public View playButton;
    public TextView leftTimeView;
    public TextView rightTimeView;
    public TextView durationView;
    public String startText;
    public String durationText;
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
        public boolean posted = false;
        public Runnable poster = new GifHandlerPoster(this, VideoToGIFActivity.this);

        public void handleMessage(Message message) {
            posted = false;
            sliceSeekBar.startPlayProgress(videoView.getCurrentPosition());
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= sliceSeekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                sliceSeekBar.setSliceBlocked(false);
                sliceSeekBar.stopPlayProgress();
                return;
            }
            postDelayed(poster, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.slicetoolactivity);
        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(ViewIds.banner));
        ((TextView) findViewById(ViewIds.tvTitle)).setText("Video To GIF");
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPath = getIntent().getStringExtra("videoPath");
        leftTimeView = findViewById(ViewIds.left_pointer);
        rightTimeView = findViewById(ViewIds.right_pointer);
        durationView = findViewById(ViewIds.dur);
        sliceSeekBar = findViewById(ViewIds.seek_bar);
        playButton = findViewById(ViewIds.buttonply1);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                    sliceSeekBar.setSliceBlocked(false);
                    sliceSeekBar.stopPlayProgress();
                } else {
                    videoView.seekTo(sliceSeekBar.getLeftProgress());
                    videoView.start();
                    playButton.setBackgroundResource(DrawableRes.pause2);
                    sliceSeekBar.startPlayProgress(sliceSeekBar.getLeftProgress());
                    handler.poster.run();
                }
            }
        });
        videoView = findViewById(ViewIds.videoView1);
        videoView.setOnPreparedListener(new GifPlayerPreparedListener(this));
        videoView.setVideoPath(videoPath);

        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                StringBuilder folderPath = new StringBuilder();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    folderPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
                } else {
                    folderPath.append(Environment.getExternalStorageDirectory());
                }
                folderPath.append("/" + getString(StringResourceIds.MainFolderName) + "/" + getString(StringResourceIds.VideoToGIF));
                File folder = new File(folderPath.toString());
                folder.mkdirs();
                videoUrl = new File(folder, "gif_" + System.currentTimeMillis() + ".gif").getPath();
                // 10 frames a second keep the GIF small.
                String[] cmd = {"-y", "-ss", startText, "-to", durationText, "-i", videoPath, "-r", "10", videoUrl};

                ProgressDialog dialog = new ProgressDialog(VideoToGIFActivity.this);
                dialog.setMessage("Please wait...");
                dialog.setCancelable(false);
                dialog.show();
                FFmpeg.executeAsync(cmd, new GifConversionCallback(VideoToGIFActivity.this, dialog));
            }
        });
    }

    /**
     * hh:mm:ss.mmm, which ffmpeg reads as a time: 65500 ms gives "00:01:05.500".
     */
    public static String formatTime(int millis) {
        return String.format("%02d:%02d:%02d.%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
