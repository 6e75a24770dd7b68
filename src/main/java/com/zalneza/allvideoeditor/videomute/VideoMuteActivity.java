package com.zalneza.allvideoeditor.videomute;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import g.m.a.videomute.VideoMuteErrorListener;
import g.m.a.videomute.VideoMuteFfmpegCallback;
import g.m.a.videomute.VideoMuteLoadingRunnable;
import g.m.a.videomute.VideoMuteModeOneListener;
import g.m.a.videomute.VideoMuteModeTwoListener;
import g.m.a.videomute.VideoMuteModeZeroListener;
import g.m.a.videomute.VideoMutePlayPauseListener;
import g.m.a.videomute.VideoMutePreparedListener;

import java.io.File;

/**
 * Mutes a video: the trim bar picks the range, the three mode buttons (low, medium, high, as the
 * compressor's three qualities through the same 6/7/8) the quality; ffmpeg writes the range with no
 * audio stream into <Movies or storage root>/<MainFolderName>/<VideoMute>.
 */
public class VideoMuteActivity extends AppCompatActivity {
    public ProgressDialog loadingDialog;
    public String videoPath;
    public String outputPath;
    public int mode = 0;
    public VideoView mediaPlayer;
    public RangeSeekBar<Integer> trimSlider;
    public RangeSeekBar<Integer> positionSlider;
    public View playButton;
    public VideoMuteProgressHandler progressHandler = new VideoMuteProgressHandler();
    public boolean resumed = true;
    public int startPosition;
    public int duration;
    public int endPosition;

    /**
     * Moves the position bar with the playback and stops it at the trim end.
     */
    public class VideoMuteProgressHandler extends Handler {
        public boolean running = false;

        @Override
        public void handleMessage(Message message) {
            running = false;
            if (mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() < endPosition) {
                positionSlider.setSelectedMaxValue(mediaPlayer.getCurrentPosition());
                running = true;
                sendEmptyMessageDelayed(0, 100);
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            playButton.setBackgroundResource(DrawableRes.play2);
            positionSlider.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.videomuteactivity);
        AdManager.getInstance().loadBanner(this, findViewById(ViewIds.banner));
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText(getString(StringResourceIds.VideoMute));
        videoPath = getIntent().getStringExtra("videouri");
        mediaPlayer = findViewById(ViewIds.videoView);
        trimSlider = findViewById(ViewIds.seek_bar1);
        positionSlider = findViewById(ViewIds.seek_bar2);
        positionSlider.setEnabled(false);
        positionSlider.setVisibility(View.INVISIBLE);
        trimSlider.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                startPosition = minValue;
                endPosition = maxValue;
                mediaPlayer.seekTo(minValue);
            }
        });
        playButton = findViewById(ViewIds.buttonply);
        playButton.setBackgroundResource(DrawableRes.play2);
        playButton.setOnClickListener(new VideoMutePlayPauseListener(this));
        findViewById(ViewIds.btnlow).setOnClickListener(new VideoMuteModeZeroListener(this));
        findViewById(ViewIds.btnmedium).setOnClickListener(new VideoMuteModeOneListener(this));
        findViewById(ViewIds.btnhigh).setOnClickListener(new VideoMuteModeTwoListener(this));
        selectMode(6);
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                export();
            }
        });
        runOnUiThread(new VideoMuteLoadingRunnable(this));
        mediaPlayer.setOnPreparedListener(new VideoMutePreparedListener(this));
        mediaPlayer.setOnErrorListener(new VideoMuteErrorListener(this));
        mediaPlayer.setVideoPath(videoPath);
    }

    /**
     * Marks the chosen mode's button: 6 low, 7 medium, 8 high.
     */
    public void selectMode(int which) {
        findViewById(ViewIds.back_low).setVisibility(which == 6 ? View.VISIBLE : View.INVISIBLE);
        findViewById(ViewIds.back_medium).setVisibility(which == 7 ? View.VISIBLE : View.INVISIBLE);
        findViewById(ViewIds.back_high).setVisibility(which == 8 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the trim bar to the clip's length with start..end selected, once the video is prepared.
     */
    public void updateRange(int start, int end) {
        trimSlider.setRangeValues(0, duration);
        trimSlider.setSelectedMinValue(start);
        trimSlider.setSelectedMaxValue(end);
        positionSlider.setRangeValues(0, duration);
        loadingDialog.dismiss();
    }

    public void export() {
        File folder = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                : Environment.getExternalStorageDirectory()) + "/" + getString(StringResourceIds.MainFolderName) + "/" + getString(StringResourceIds.VideoMute));
        folder.mkdirs();
        outputPath = new File(folder, "mute_" + System.currentTimeMillis() + ".mp4").getPath();
        String[] crf = {"38", "32", "26"};
        String[] cmd = {"-y", "-ss", String.valueOf(startPosition / 1000f), "-t", String.valueOf((endPosition - startPosition) / 1000f),
                "-i", videoPath, "-an", "-vcodec", "libx264", "-crf", crf[mode], outputPath};
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        FFmpeg.executeAsync(cmd, new VideoMuteFfmpegCallback(this, dialog));
    }
}
