package com.zalneza.allvideoeditor.brinomex;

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
import brinomex.callbacks.CutCompleteCallback;
import brinomex.callbacks.PreparedListener;
import brinomex.callbacks.SendMessageRunnable;

/**
 * The video cutter: ffmpeg keeps the whole seconds picked with the slice bar and writes them into
 * the tool's folder, then the player opens on the cut.
 */
public class BrinoMex extends AppCompatActivity {
    public String videoPath;
    public VideoSliceSeekBar seekBar;
    public VideoView videoView;
    public View playButton;
    public TextView startText;
    public TextView endText;
    public TextView durationText;
    public int startSeconds;
    public int endSeconds;
    public String outputPath;
    public MessageHandler handler = new MessageHandler();

    /**
     * Moves the slice bar's play marker with the playback and stops at the range's right end.
     */
    public class MessageHandler extends Handler {
        public boolean sent = false;
        public Runnable sender = new SendMessageRunnable(this, BrinoMex.this);

        public void handleMessage(Message message) {
            sent = false;
            seekBar.startPlayProgress(videoView.getCurrentPosition());
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= seekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                seekBar.setSliceBlocked(false);
                seekBar.stopPlayProgress();
                return;
            }
            postDelayed(sender, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.slicetoolactivity);
        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(ViewIds.banner));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(getString(StringResourceIds.BrinoMex));
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPath = getIntent().getStringExtra("path");
        startText = findViewById(ViewIds.left_pointer);
        endText = findViewById(ViewIds.right_pointer);
        durationText = findViewById(ViewIds.dur);
        seekBar = findViewById(ViewIds.seek_bar);
        playButton = findViewById(ViewIds.buttonply1);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                    seekBar.setSliceBlocked(false);
                    seekBar.stopPlayProgress();
                } else {
                    videoView.seekTo(seekBar.getLeftProgress());
                    videoView.start();
                    playButton.setBackgroundResource(DrawableRes.pause2);
                    seekBar.startPlayProgress(seekBar.getLeftProgress());
                    handler.sender.run();
                }
            }
        });
        videoView = findViewById(ViewIds.videoView1);
        videoView.setOnPreparedListener(new PreparedListener(this));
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
                folderPath.append("/" + getString(StringResourceIds.MainFolderName) + "/" + getString(StringResourceIds.BrinoMex));
                File folder = new File(folderPath.toString());
                folder.mkdirs();
                outputPath = new File(folder, "cut_" + System.currentTimeMillis() + ".mp4").getPath();
                String[] cmd = {"-y", "-ss", String.valueOf(startSeconds), "-i", videoPath,
                        "-t", String.valueOf(endSeconds - startSeconds), outputPath};

                ProgressDialog dialog = new ProgressDialog(BrinoMex.this);
                dialog.setMessage("Please wait...");
                dialog.setCancelable(false);
                dialog.show();
                FFmpeg.executeAsync(cmd, new CutCompleteCallback(BrinoMex.this, dialog));
            }
        });
    }
}
