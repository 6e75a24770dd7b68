/*
 * Lets the user play a video, pick a time range on a slice bar and write every frame of that range
 * as numbered JPEGs with ffmpeg. The slice bar's listener is attached only once the VideoView
 * reports it is prepared, because the bar's maximum comes from the player's duration. From then
 * on, every range change is copied into startMs and endMs, which the done button reads to build
 * the command. After a successful run, the new files are found by their shared prefix and handed
 * to the media scanner. An interstitial is then shown, and the screen closes when it ends.
 */
package com.zalneza.allvideoeditor.videotoimg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;

import java.io.File;

import app.ads.AdManager;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * Writes every frame of the range picked with the slice bar as a JPEG into the tool's folder.
 */
public class VideoToImageActivity extends ToolActivity {
    public String videoPath;
    public VideoView videoView;
    public VideoSliceSeekBar sliceSeekBar;
    public TextView leftTimeView;
    public TextView rightTimeView;
    /**
     * startMs and endMs hold the picked range in milliseconds and keep their default 0 until
     * onRangeChanged first runs.
     */
    public int startMs;
    public int endMs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slice tools share one screen.
        openScreen(LayoutIds.slicetoolactivity, "Video To Image");
        videoPath = getIntent().getStringExtra("videouri");
        leftTimeView = findViewById(ViewIds.left_pointer);
        rightTimeView = findViewById(ViewIds.right_pointer);
        sliceSeekBar = findViewById(ViewIds.seek_bar);
        videoView = findViewById(ViewIds.videoView1);
        findViewById(ViewIds.buttonply1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    // Play always restarts from the left end of the range rather than resuming
                    // from the paused position.
                    videoView.seekTo(sliceSeekBar.getLeftProgress());
                    videoView.start();
                }
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The listener is registered inside onPrepared, so its seekTo calls only ever
                // reach a prepared player.
                sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
                    @Override
                    public void onRangeChanged(int leftProgress, int rightProgress) {
                        // The preview follows the drag only while getSelectedThumb() returns 1,
                        // and then it seeks to the left end.
                        if (sliceSeekBar.getSelectedThumb() == 1)
                            videoView.seekTo(leftProgress);
                        leftTimeView.setText(VideoToGIFActivity.formatTime(leftProgress));
                        rightTimeView.setText(VideoToGIFActivity.formatTime(rightProgress));
                        startMs = leftProgress;
                        endMs = rightProgress;
                    }
                });
                // The bar's scale is the duration in milliseconds, and the range starts as the
                // whole clip; a 42 s video gives 0 to 42000.
                sliceSeekBar.setMaxValue(mp.getDuration());
                sliceSeekBar.setLeftProgress(0);
                sliceSeekBar.setRightProgress(mp.getDuration());
                // Seeks 100 ms in, so the view holds a frame from just after the start.
                videoView.seekTo(100);
            }
        });
        videoView.setVideoPath(videoPath);

        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused so the preview does not run while ffmpeg reads the same file.
                videoView.pause();
                final File folder = toolFolder(StringResourceIds.VideoToImage);
                // One run's images share a prefix: img_<time>_001.jpg, img_<time>_002.jpg, ...
                final String prefix = "img_" + System.currentTimeMillis() + "_";
                // The range goes in as -ss before -i and -to, formatted by
                // VideoToGIFActivity.formatTime. With no frame rate given, ffmpeg writes one image
                // per decoded frame, numbered 001, 002 and so on by the %03d pattern, and -y
                // overwrites any file of the same name.
                String[] cmd = {"-y", "-ss", VideoToGIFActivity.formatTime(startMs), "-to", VideoToGIFActivity.formatTime(endMs),
                        "-i", videoPath, new File(folder, prefix + "%03d.jpg").getPath()};

                final ProgressDialog dialog = showWaitDialog();
                FFmpeg.executeAsync(cmd, new ExecuteCallback() {
                    @Override
                    public void apply(long executionId, int returnCode) {
                        // The dialog is dismissed first, so it closes on failure as well as on
                        // success.
                        dialog.dismiss();
                        if (returnCode != Config.RETURN_CODE_SUCCESS) {
                            Toast.makeText(VideoToImageActivity.this, "Please change video", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only files with this run's prefix are sent to the scanner, so images
                        // left in the folder by earlier runs are not announced again.
                        for (File image : folder.listFiles()) {
                            if (image.getName().startsWith(prefix)) {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image)));
                            }
                        }
                        // The toast and finish() wait for the ad callback, so the screen stays
                        // open until the interstitial is done.
                        AdManager.getInstance().showInterstitial(VideoToImageActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onAdFinished() {
                                Toast.makeText(VideoToImageActivity.this, "Images saved in " + folder.getPath(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }
}
