package com.zalneza.allvideoeditor.videoreverse;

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
import g.m.a.videoreverse.VideoReverseErrorListener;
import g.m.a.videoreverse.VideoReverseFfmpegCallback;
import g.m.a.videoreverse.VideoReverseLoadingRunnable;
import g.m.a.videoreverse.VideoReverseModeOneListener;
import g.m.a.videoreverse.VideoReverseModeZeroListener;
import g.m.a.videoreverse.VideoReversePlayPauseListener;
import g.m.a.videoreverse.VideoReversePreparedListener;

import java.io.File;

/**
 * Reverses a video: the trim bar picks the range, the mode buttons Original (6) and Reversed (7)
 * whether the sound keeps its own direction or is reversed too; ffmpeg writes the range played
 * backwards into <Movies or storage root>/<MainFolderName>/<VideoReverse>.
 */
public class VideoReverseActivity extends AppCompatActivity {
    public ProgressDialog loadingDialog;
    public String videoPath;
    public String outputPath;
    public int mode = 0;
    public VideoView mediaPlayer;
    public RangeSeekBar<Integer> trimSlider;
    public RangeSeekBar<Integer> positionSlider;
    public View playButton;
    public VideoReverseProgressHandler progressHandler = new VideoReverseProgressHandler();
    public boolean resumed = true;
    public int startPosition;
    public int duration;
    public int endPosition;

    /**
     * Moves the position bar with the playback and stops it at the trim end.
     */
    public class VideoReverseProgressHandler extends Handler {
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
        setContentView(LayoutIds.videoreverseactivity);
        AdManager.getInstance().loadBanner(this, findViewById(ViewIds.banner));
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText(getString(StringResourceIds.VideoReverse));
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
        playButton.setOnClickListener(new VideoReversePlayPauseListener(this));
        findViewById(ViewIds.imgbtn_Original).setOnClickListener(new VideoReverseModeZeroListener(this));
        findViewById(ViewIds.imgbtn_Reversed).setOnClickListener(new VideoReverseModeOneListener(this));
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
        runOnUiThread(new VideoReverseLoadingRunnable(this));
        mediaPlayer.setOnPreparedListener(new VideoReversePreparedListener(this));
        mediaPlayer.setOnErrorListener(new VideoReverseErrorListener(this));
        mediaPlayer.setVideoPath(videoPath);
    }

    /**
     * Marks the chosen mode's button: 6 Original, 7 Reversed.
     */
    public void selectMode(int which) {
        findViewById(ViewIds.back_Original).setVisibility(which == 6 ? View.VISIBLE : View.INVISIBLE);
        findViewById(ViewIds.back_Reversed).setVisibility(which == 7 ? View.VISIBLE : View.INVISIBLE);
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
                : Environment.getExternalStorageDirectory()) + "/" + getString(StringResourceIds.MainFolderName) + "/" + getString(StringResourceIds.VideoReverse));
        folder.mkdirs();
        outputPath = new File(folder, "reverse_" + System.currentTimeMillis() + ".mp4").getPath();
        String[] audio = {"anull", "areverse"};
        String[] cmd = {"-y", "-ss", String.valueOf(startPosition / 1000f), "-t", String.valueOf((endPosition - startPosition) / 1000f),
                "-i", videoPath, "-vf", "reverse", "-af", audio[mode], outputPath};
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        FFmpeg.executeAsync(cmd, new VideoReverseFfmpegCallback(this, dialog));
    }
}
