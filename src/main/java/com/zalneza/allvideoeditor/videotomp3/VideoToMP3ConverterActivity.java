/*
 * Extracts the audio of a chosen range of a video into an MP3 or AAC file at a chosen bitrate. The
 * player's prepared, completion, error and touch listeners are separate classes that each receive
 * this activity. convert() reads the range from sliceRange for the emptiness check and from
 * startText and endText for the command. It also reads the format from outputFormat and the
 * bitrate from bitrates at AppUtils.selectedPosition. The ffmpeg run reports to
 * Mp3ConversionCallback, which also receives this activity and so can reach progressDialog and
 * songPath. ProgressHandler keeps the slice bar's marker in step while the video plays.
 */
package com.zalneza.allvideoeditor.videotomp3;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.bridge.AppUtils;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.video.mp3convert.FontListAdapter;
import app.video.mp3convert.Mp3CompletionListener;
import app.video.mp3convert.Mp3ConversionCallback;
import app.video.mp3convert.Mp3PreparedListener;
import app.video.mp3convert.Mp3TouchPauseListener;
import app.video.mp3convert.VideoPlayerErrorListener;

/**
 * Writes the audio of the range picked with the slice bar as MP3 or AAC at the chosen bitrate into
 * the tool's folder, then plays it.
 */
public class VideoToMP3ConverterActivity extends ToolActivity {
    public String videoPath;
    public VideoView videoView;
    public View playButton;
    public boolean playing = false;
    public ProgressDialog progressDialog;
    public String outputFormat = "MP3";
    public String songPath;
    public VideoSliceSeekBar sliceSeekBar;
    public TextView startTimeView;
    public TextView endTimeView;
    public String startText;
    public String endText;
    public int startValue;
    public int endValue;
    public SliceRange sliceRange = new SliceRange();
    public ProgressHandler progressHandler = new ProgressHandler();
    public View mp3Button;
    public View aacButton;
    public ArrayList<String> bitrates = new ArrayList<>(Arrays.asList("64k", "128k", "192k", "256k", "320k"));
    public FontListAdapter bitrateAdapter;

    public static class SliceRange {
        public int startMs;
        public int endMs;
    }

    /**
     * Moves the slice bar's play marker with the playback and stops at the range's right end.
     */
    public class ProgressHandler extends Handler {
        /**
         * True only while a follow-up tick is queued; handleMessage clears it on entry and sets it
         * again just before queueing the next tick.
         */
        public boolean posted = false;

        public void handleMessage(Message message) {
            posted = false;
            // The marker is moved before the stop check, so the last position is drawn even on the
            // tick that stops.
            sliceSeekBar.startPlayProgress(videoView.getCurrentPosition());
            // Playback stops once the player has stopped or the position reaches the right thumb;
            // with the right thumb at 30000 ms, a tick that reads 30020 pauses the video.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= sliceSeekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setBackgroundResource(DrawableRes.play2);
                }
                // On every stop, whether playback ended by itself or hit the range end, the bar is
                // unblocked and its play progress stopped.
                sliceSeekBar.setSliceBlocked(false);
                sliceSeekBar.stopPlayProgress();
                return;
            }
            posted = true;
            // Ticks every 50 ms, about 20 times a second, while playback stays inside the range.
            sendEmptyMessageDelayed(0, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.videotomp3activity, getString(StringResourceIds.VideoToMP3));
        videoPath = getIntent().getExtras().getString("videopath");
        startTimeView = findViewById(ViewIds.left_pointer);
        endTimeView = findViewById(ViewIds.right_pointer);
        sliceSeekBar = findViewById(ViewIds.seek_bar);
        playButton = findViewById(ViewIds.buttonply1);
        videoView = findViewById(ViewIds.videoView1);
        videoView.setOnPreparedListener(new Mp3PreparedListener(this));
        videoView.setOnCompletionListener(new Mp3CompletionListener(this));
        videoView.setOnErrorListener(new VideoPlayerErrorListener(this));
        videoView.setOnTouchListener(new Mp3TouchPauseListener(this));
        // The listeners are set before the path, so the prepare that the path starts is delivered
        // to Mp3PreparedListener.
        videoView.setVideoPath(videoPath);

        mp3Button = findViewById(ViewIds.iv_mp3);
        aacButton = findViewById(ViewIds.iv_aac);
        mp3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two buttons' backgrounds show which format is current; each click sets one
                // as pressed and the other as plain.
                outputFormat = "MP3";
                mp3Button.setBackgroundResource(DrawableRes.bg_round_press);
                aacButton.setBackgroundResource(DrawableRes.bg_round);
            }
        });
        aacButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputFormat = "AAC";
                aacButton.setBackgroundResource(DrawableRes.bg_round_press);
                mp3Button.setBackgroundResource(DrawableRes.bg_round);
            }
        });

        // The selected bitrate's row is AppUtils.selectedPosition, which FontListAdapter draws as pressed.
        AppUtils.selectedPosition = 1;
        // Position 1 makes "128k" the selected bitrate before the list is first drawn.
        bitrateAdapter = new FontListAdapter(this, bitrates);
        HorizontalListView bitrateList = findViewById(ViewIds.hs_Bitrate);
        bitrateList.setAdapter(bitrateAdapter);
        bitrateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedPosition is static and is used by convert() as the index into bitrates.
                // notifyDataSetChanged reaches the list's observer, which triggers a relayout that
                // rebuilds every row, so the pressed look moves to the tapped item.
                AppUtils.selectedPosition = position;
                bitrateAdapter.notifyDataSetChanged();
            }
        });

        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convert();
            }
        });
    }

    /**
     * Pauses playback and resets the play button, stops if emptyRange rejects the range, then runs
     * ffmpeg asynchronously behind a wait dialog stored in progressDialog.
     */
    public void convert() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playing = false;
            playButton.setBackgroundResource(DrawableRes.play2);
        }
        if (emptyRange(sliceRange.startMs, sliceRange.endMs)) {
            return;
        }
        File folder = toolFolder(StringResourceIds.VideoToMP3);
        String name = new File(videoPath).getName();
        // The output name is the input's name without its last extension plus the current time, so
        // clip.mp4 becomes clip_<millis>.
        name = name.substring(0, name.lastIndexOf(".")) + "_" + System.currentTimeMillis();
        // ffmpeg picks the encoder from the extension.
        songPath = new File(folder, name + (outputFormat.equals("MP3") ? ".mp3" : ".aac")).getPath();
        // -vn drops the video stream and -b:a sets the audio bitrate from the list, e.g. "192k"
        // when position 2 is selected.
        String[] cmd = {"-y", "-ss", startText, "-to", endText, "-i", videoPath, "-vn", "-b:a", bitrates.get(AppUtils.selectedPosition), songPath};

        progressDialog = showWaitDialog();
        FFmpeg.executeAsync(cmd, new Mp3ConversionCallback(this));
    }

    public void scanMedia(String path) {
        // The scan is started with no MIME types and no completion callback.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
    }

    /**
     * mm:ss for the range labels: 65500 ms gives "01:05".
     */
    public static String formatTimeText(int millis) throws ParseException {
        // Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * hh:mm:ss, with .mmm when withMillis: 65500 ms gives "00:01:05.500". ffmpeg reads both.
     */
    public static String formatDuration(int millis, boolean withMillis) {
        // Hours are not wrapped either. 3723004 ms gives "01:02:03", and with withMillis it gives
        // "01:02:03.004".
        String time = String.format("%02d:%02d:%02d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60);
        return withMillis ? time + String.format(".%03d", millis % 1000) : time;
    }
}
