/*
 * Crops a time range and a rectangle out of the video from the "videouri" extra. onCreate wires
 * nine aspect-ratio buttons, each with its own indicator view, plus the slice bar, the play button
 * and the video view. It also puts the first frame into the CropImageView, so the crop rectangle
 * is measured in the video's pixels. The prepared and play/pause listeners drive playback;
 * ProgressHandler follows it through the tick runnable every 50 ms. cropVideo turns the crop
 * rectangle and the startTime/endTime strings into one ffmpeg call, whose result goes to
 * CropExecuteCallback together with a wait dialog.
 */
package com.zalneza.allvideoeditor.videocrop;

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
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.ToolScreen;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PlaybackProgress;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.videocrop.listeners.CropCustomClickListener;
import app.videocrop.listeners.CropExecuteCallback;
import app.videocrop.listeners.CropFiveFourClickListener;
import app.videocrop.listeners.CropFiveThreeClickListener;
import app.videocrop.listeners.CropFourThreeClickListener;
import app.videocrop.listeners.CropLandscapeClickListener;
import app.videocrop.listeners.CropPortraitClickListener;
import app.videocrop.listeners.CropSquareClickListener;
import app.videocrop.listeners.CropThreeTwoClickListener;
import app.videocrop.listeners.CropTwoThreeClickListener;
import app.videocrop.listeners.PlayPauseClickListener;
import app.videocrop.listeners.ProgressTickRunnable;
import app.videocrop.listeners.VideoPreparedListener;

/**
 * Crops a video: the slice bar picks the range, the crop frame over a frame of the video picks
 * the rectangle, and ffmpeg writes the cropped range into the tool's folder.
 */
public class VideoCropActivity extends ToolActivity {
    public CropImageView cropImageView;
    public View crop23Button;
    public View crop32Button;
    public View crop34Button;
    public View crop35Button;
    public View crop45Button;
    public View cropCustomButton;
    public View cropLandscapeButton;
    public View cropPortraitButton;
    public View cropSquareButton;
    /**
     * Each indicator pairs with the ratio button of the same name and marks which ratio is active.
     */
    public View crop23Indicator;
    public View crop32Indicator;
    public View crop34Indicator;
    public View crop35Indicator;
    public View crop45Indicator;
    public View customIndicator;
    public View landscapeIndicator;
    public View portraitIndicator;
    public View squareIndicator;
    public VideoView videoView;
    public View playPauseButton;
    public VideoSliceSeekBar videoSliceSeekBar;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * startTime and endTime are passed to -ss and -to unchanged, so they must hold times ffmpeg
     * can parse, such as formatTime's output.
     */
    public String startTime;
    public String endTime;
    public PlaybackProgress videoSelection = new PlaybackProgress();
    public String videoPath;
    public String outputPath;
    public ProgressHandler progressHandler = new ProgressHandler();

    /**
     * Moves the slice bar's play marker with the playback and stops at the selection's right end.
     */
    public class ProgressHandler extends Handler {
        /**
         * Cleared at the start of each message.
         */
        public boolean started = false;
        /**
         * The tick runnable is built with both this handler and the activity, and it is what gets
         * posted for the next round.
         */
        public Runnable tick = new ProgressTickRunnable(this, VideoCropActivity.this);

        public void handleMessage(Message message) {
            started = false;
            // The marker moves to the current position before the stop check, so the last position
            // is still drawn.
            videoSliceSeekBar.startPlayProgress(videoView.getCurrentPosition());
            // Stops once playback has ended or reached the slice's right end.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setBackgroundResource(DrawableRes.play2);
                }
                // Unblocks the slice so its handles can move again, then removes the play marker.
                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.stopPlayProgress();
                return;
            }
            // Continues by posting tick 50 ms later rather than sending a message directly.
            postDelayed(tick, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.videocropactivity, getString(StringResourceIds.VideoCroper));
        videoPath = getIntent().getStringExtra("videouri");

        cropImageView = findViewById(ViewIds.cropperView);
        cropCustomButton = findViewById(ViewIds.imbtn_custom);
        cropSquareButton = findViewById(ViewIds.imgbtn_square);
        cropPortraitButton = findViewById(ViewIds.imgbtn_port);
        cropLandscapeButton = findViewById(ViewIds.imgbtn_cland);
        crop34Button = findViewById(ViewIds.imgbtn_three);
        crop35Button = findViewById(ViewIds.imgbtn_five);
        crop45Button = findViewById(ViewIds.imgbtn_45);
        crop23Button = findViewById(ViewIds.imgbtn_seven);
        crop32Button = findViewById(ViewIds.imgbtn_eight);
        customIndicator = findViewById(ViewIds.slideimbtn_o);
        squareIndicator = findViewById(ViewIds.slideimbtn_square);
        portraitIndicator = findViewById(ViewIds.slideimbtn_port);
        landscapeIndicator = findViewById(ViewIds.slideimbtn_cland);
        crop34Indicator = findViewById(ViewIds.slideimbtn_three);
        crop35Indicator = findViewById(ViewIds.slideimbtn_five);
        crop45Indicator = findViewById(ViewIds.slideimbtn_45);
        crop23Indicator = findViewById(ViewIds.slideimbtn_seven);
        crop32Indicator = findViewById(ViewIds.slideimbtn_eight);
        cropCustomButton.setOnClickListener(new CropCustomClickListener(this));
        cropSquareButton.setOnClickListener(new CropSquareClickListener(this));
        cropPortraitButton.setOnClickListener(new CropPortraitClickListener(this));
        cropLandscapeButton.setOnClickListener(new CropLandscapeClickListener(this));
        crop34Button.setOnClickListener(new CropFourThreeClickListener(this));
        crop35Button.setOnClickListener(new CropFiveThreeClickListener(this));
        crop45Button.setOnClickListener(new CropFiveFourClickListener(this));
        crop23Button.setOnClickListener(new CropThreeTwoClickListener(this));
        crop32Button.setOnClickListener(new CropTwoThreeClickListener(this));

        startTimeText = findViewById(ViewIds.left_pointer);
        endTimeText = findViewById(ViewIds.right_pointer);
        videoSliceSeekBar = findViewById(ViewIds.seek_bar);
        playPauseButton = findViewById(ViewIds.buttonply1);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        videoView = findViewById(ViewIds.videoView1);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setVideoPath(videoPath);

        // The crop frame is laid over a still of the video, in the video's own pixels.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // getFrameAtTime(0) returns a frame at or near the start, with the same dimensions as the
        // video.
        retriever.setDataSource(videoPath);
        cropImageView.setImageBitmap(retriever.getFrameAtTime(0));

        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropVideo();
            }
        });
    }

    /**
     * Every ratio button back to its plain icon; the clicked one is highlighted after this.
     */
    public void resetCropButtons() {
        cropCustomButton.setBackgroundResource(DrawableRes.ic_crop_custom);
        cropSquareButton.setBackgroundResource(DrawableRes.ic_crop_square);
        cropPortraitButton.setBackgroundResource(DrawableRes.ic_crop_portrait);
        cropLandscapeButton.setBackgroundResource(DrawableRes.ic_crop_landscape);
        crop34Button.setBackgroundResource(DrawableRes.ic_crop_34);
        crop35Button.setBackgroundResource(DrawableRes.ic_crop_35);
        crop45Button.setBackgroundResource(DrawableRes.ic_crop_45);
        crop23Button.setBackgroundResource(DrawableRes.ic_crop_23);
        crop32Button.setBackgroundResource(DrawableRes.ic_crop_32);
    }

    public void cropVideo() {
        // Pauses playback so the preview is not running during export.
        if (videoView.isPlaying()) {
            videoView.pause();
            playPauseButton.setBackgroundResource(DrawableRes.play2);
        }
        outputPath = ToolScreen.outputPath(this, StringResourceIds.VideoCroper, "crop_");

        // The encoder takes even sizes only.
        Rect rect = cropImageView.getCropRect();
        // Odd sizes are rounded down and the origin is kept: a 641x481 rectangle at (10,20) gives
        // "crop=640:480:10:20".
        String crop = "crop=" + (rect.width() / 2 * 2) + ":" + (rect.height() / 2 * 2) + ":" + rect.left + ":" + rect.top;
        // -ss and -to placed before -i act on the input, so the crop filter only sees the selected
        // range.
        String[] cmd = {"-y", "-ss", startTime, "-to", endTime, "-i", videoPath, "-filter:v", crop, outputPath};

        // The wait dialog goes to the callback, which can close it when ffmpeg ends.
        FFmpeg.executeAsync(cmd, new CropExecuteCallback(this, showWaitDialog()));
    }

    /**
     * hh:mm:ss, with .mmm when withMillis: 65500 ms gives "00:01:05.500". ffmpeg reads both.
     */
    public static String formatTime(int millis, boolean withMillis) {
        // Hours are not wrapped at 24. With withMillis false the milliseconds are cut rather than
        // rounded: 65999 ms gives "00:01:05".
        String time = String.format("%02d:%02d:%02d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60);
        return withMillis ? time + String.format(".%03d", millis % 1000) : time;
    }
}
