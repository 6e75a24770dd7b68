/*
 * Trims a video file and applies one chosen ffmpeg video filter. onCreate wires the mode buttons,
 * registers each choice button through chooseOn and shows a frame near the start in the cropper.
 * It then opens the video, with preparation and errors handled by outside listeners. Moving the
 * range bar stores the range in milliseconds and seeks the preview to its start. PlaybackHandler
 * follows playback every 100 ms and stops at the range end. The done button pauses the preview and
 * calls render for a non-empty range. render picks the crop rectangle in mode 2 or the chosen
 * filter otherwise and runs ffmpeg in the background.
 */
package com.zalneza.allvideoeditor.elreto;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.ToolScreen;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import app.elreto.ElreToErrorListener;
import app.elreto.ElreToExecuteCallback;
import app.elreto.ElreToPlayClickListener;
import app.elreto.ElreToPreparedListener;
import app.elreto.ElreToProgressRunnable;
import app.elreto.ElreToShowCropClickListener;
import app.elreto.ElreToShowFlipClickListener;
import app.elreto.ElreToShowPanelClickListener;
import app.elreto.ElreToShowRotateClickListener;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * Mirrors (mode 1), crops (2), rotates (3) or flips (4) the trimmed part of the video (extra
 * "videouri", a file path); the panel of the mode shows the choices.
 */
public class ElreToActivity extends ToolActivity {
    /**
     * Not created in this class, yet updateRange dismisses it, so it has to be set before that
     * call.
     */
    public ProgressDialog loadingDialog;
    public String videoPath;
    public String outputPath;
    public VideoView videoView;
    public RangeSeekBar<Integer> rangeSeekBar;
    public RangeSeekBar<Integer> playbackSeekBar;
    public View playButton;
    /**
     * Created with the activity, so it is bound to the looper of the main thread.
     */
    public PlaybackHandler playbackHandler = new PlaybackHandler();
    public boolean firstLoad = true;
    /**
     * All in milliseconds: the range bar's values are passed straight to seekTo, and render
     * divides them by 1000.
     */
    public int rangeStart, rangeEnd, duration;
    /**
     * Only render reads it: 2 takes the crop rectangle, and any other value uses filter.
     */
    public int mode = 1;
    public View mirrorLayout, cropLayout, rotateLayout, flipLayout;
    public CropImageView cropperView;
    /**
     * "null" is ffmpeg's pass-through filter, so with no choice made the output is only trimmed.
     */
    public String filter = "null";
    /**
     * The choice button currently highlighted; null until the first choice.
     */
    public View chosenButton;

    /** Moves the playback bar while the video plays and stops it at the range's end. */
    public class PlaybackHandler extends Handler {
        public boolean posted = false;

        @Override
        public void handleMessage(Message message) {
            // Tells whether another poll message is queued.
            posted = false;
            // The playback bar's upper thumb follows the current position in milliseconds.
            playbackSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());
            // Example: with the range ending at 8000 ms, a position of 7950 queues another poll,
            // and 8010 falls through to pause.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < rangeSeekBar.getSelectedMaxValue()) {
                posted = true;
                sendEmptyMessageDelayed(0, 100);
                return;
            }
            // Also reached when playback already stopped by itself; then only the button and the
            // bar are reset.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            playButton.setBackgroundResource(DrawableRes.play2);
            playbackSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_elreto);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResourceIds.ElreTo);
        videoPath = getIntent().getStringExtra("videouri");
        videoView = findViewById(ViewIds.videoView);
        playButton = findViewById(ViewIds.buttonply);
        rangeSeekBar = findViewById(ViewIds.seekBar);
        playbackSeekBar = findViewById(ViewIds.seekBar1);
        mirrorLayout = findViewById(R.id.MirrorLayout);
        cropLayout = findViewById(ViewIds.CropLayout);
        rotateLayout = findViewById(R.id.RotateLayout);
        flipLayout = findViewById(R.id.FlipLayout);
        cropperView = findViewById(ViewIds.cropperView);
        findViewById(R.id.btn_mirror).setOnClickListener(new ElreToShowPanelClickListener(this));
        findViewById(R.id.btn_crop).setOnClickListener(new ElreToShowCropClickListener(this));
        findViewById(R.id.btn_rotate).setOnClickListener(new ElreToShowRotateClickListener(this));
        findViewById(R.id.btn_flip).setOnClickListener(new ElreToShowFlipClickListener(this));
        // Keeps the left half, splits it into two streams, flips one and puts the original on the
        // left; the right mirror below does the same with the right half and the flipped copy on
        // the left.
        chooseOn(ViewIds.btn_leftmirror, "crop=iw/2:ih:0:0,split[a][b];[b]hflip[c];[a][c]hstack");
        chooseOn(ViewIds.btn_rightmirror, "crop=iw/2:ih:iw/2:0,split[a][b];[b]hflip[c];[c][a]hstack");
        // The top and bottom mirrors repeat the same scheme vertically, with vflip and vstack.
        chooseOn(ViewIds.btn_TopMirror, "crop=iw:ih/2:0:0,split[a][b];[b]vflip[c];[a][c]vstack");
        chooseOn(ViewIds.btn_BottumMirror, "crop=iw:ih/2:0:ih/2,split[a][b];[b]vflip[c];[c][a]vstack");
        // transpose=1 turns 90° clockwise and transpose=2 counter-clockwise; 180° is two clockwise
        // turns.
        chooseOn(ViewIds.btn_rotate90, "transpose=1");
        chooseOn(ViewIds.btn_rotate180, "transpose=1,transpose=1");
        chooseOn(ViewIds.btn_rotate270, "transpose=2");
        chooseOn(R.id.btn_hflip, "hflip");
        chooseOn(R.id.btn_vflip, "vflip");

        // Called on the main thread, where runOnUiThread runs the runnable at once, before the
        // lines below.
        runOnUiThread(new ElreToProgressRunnable(this));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // Shows the frame at time 0 so the crop rectangle is drawn over the video's own pixels;
        // getCropRect returns coordinates in that bitmap.
        cropperView.setImageBitmap(retriever.getFrameAtTime(0));
        videoView.setOnPreparedListener(new ElreToPreparedListener(this));
        videoView.setOnErrorListener(new ElreToErrorListener(this));
        videoView.setVideoPath(videoPath);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                rangeStart = minValue;
                rangeEnd = maxValue;
                // Seeks to the new start even when only the end moved, so the preview always
                // restarts from the selection.
                videoView.seekTo(minValue);
            }
        });
        playButton.setOnClickListener(new ElreToPlayClickListener(this));
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the preview before rendering and puts the play image back.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                if (!emptyRange(rangeStart, rangeEnd)) {
                    render();
                }
            }
        });
    }

    /** The button with this id chooses the filter; the chosen one is marked. */
    public void chooseOn(int id, final String buttonFilter) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one choice stays highlighted: the earlier button is cleared before the new
                // one is marked.
                if (chosenButton != null) {
                    chosenButton.setBackgroundColor(Color.TRANSPARENT);
                }
                view.setBackgroundColor(Color.LTGRAY);
                chosenButton = view;
                filter = buttonFilter;
            }
        });
    }

    public void updateRange(int start, int end) {
        // Both bars span 0..duration, so duration must already be set when this is called.
        rangeSeekBar.setRangeValues(0, duration);
        rangeSeekBar.setSelectedMinValue(start);
        rangeSeekBar.setSelectedMaxValue(end);
        playbackSeekBar.setRangeValues(0, duration);
        // Both flags end the loading phase: firstLoad is cleared and the dialog is dismissed.
        firstLoad = false;
        loadingDialog.dismiss();
    }

    /** Renders the range with the chosen change into <Movies or storage>/<main folder>/<ElreTo>/. */
    public void render() {
        // In crop mode the chosen filter is ignored.
        String vf = filter;
        if (mode == 2) {
            Rect crop = cropperView.getCropRect();
            // Width and height are rounded down to even numbers, which 4:2:0 encoders need, e.g.
            // 641×359 becomes 640×358; left and top are used as they are.
            vf = "crop=" + crop.width() / 2 * 2 + ":" + crop.height() / 2 * 2 + ":" + crop.left + ":" + crop.top;
        }
        outputPath = ToolScreen.outputPath(this, StringResourceIds.ElreTo, "ElreTo_");
        // Milliseconds become seconds, e.g. a range of 1500..6250 gives "-ss 1.5" and "-t 4.75".
        String[] cmd = new String[]{"-y", "-ss", String.valueOf(rangeStart / 1000.0), "-i", videoPath,
                "-t", String.valueOf((rangeEnd - rangeStart) / 1000.0), "-vf", vf, outputPath};
        // Runs in the background; the wait dialog shown first is handed to the callback with this
        // activity.
        FFmpeg.executeAsync(cmd, new ElreToExecuteCallback(this, showWaitDialog()));
    }
}
