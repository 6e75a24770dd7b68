/*
 * Re-encodes the audio file at PendingMediaInfo.path, keeping a range of whole seconds picked on a
 * RangeSeekBar, at a bitrate picked in a spinner. onCreate reads the file's length and fills the
 * seek bar, spinner and labels. setRange keeps the range's start and length split into hour,
 * minute and second fields, alongside bitrate and outputPath. The command arrives already built in
 * runCommand, which runs it asynchronously with a wait dialog and CompressResultCallback.
 */
package com.zalneza.allvideoeditor.velvara;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.velvara.CompressBackListener;
import app.velvara.CompressBitrateListener;
import app.velvara.CompressClickListener;
import app.velvara.CompressExitDialogListener;
import app.velvara.CompressListAdapter;
import app.velvara.CompressResultCallback;

/**
 * Re-encodes the picked audio (PendingMediaInfo.path) to MP3 at the chosen bitrate, keeping the
 * range chosen on the bar (whole seconds).
 */
public class AudioCompressorActivity extends ToolActivity {
    public int bitrate;
    public String outputPath;
    public int startHour, startMinute, startSecond;
    public int durationHour, durationMinute, durationSecond;
    public TextView startText, endText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_audiocompressor);
        findViewById(ViewIds.ivBack).setOnClickListener(new CompressBackListener(this));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResourceIds.AudioCompressor);
        ((TextView) findViewById(ViewIds.Filename)).setText(new File(PendingMediaInfo.path).getName());
        startText = findViewById(ViewIds.tvStartAudio);
        endText = findViewById(ViewIds.tvEndAudio);

        // Stays 0 if the file can't be prepared, which leaves the bar with a 0..0 range.
        int seconds = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(PendingMediaInfo.path);
            mediaPlayer.prepare();
            // Integer division drops the fraction, e.g. 125,900 ms gives 125 s.
            seconds = mediaPlayer.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Released after the try, so the player is freed whether or not preparing worked.
        mediaPlayer.release();
        RangeSeekBar<Integer> rangeSeekBar = findViewById(ViewIds.sbAudio);
        rangeSeekBar.setRangeValues(0, seconds);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                setRange(minValue, maxValue);
            }
        });
        // Called once up front, so the labels and fields describe the whole file before any drag.
        setRange(0, seconds);

        ArrayList<String> bitrates = new ArrayList<>();
        bitrates.add("64 K/Bit");
        bitrates.add("128 K/Bit");
        bitrates.add("256 K/Bit");
        Spinner spinner = findViewById(R.id.spBitrate);
        spinner.setAdapter(new CompressListAdapter(this, bitrates, 0));
        spinner.setOnItemSelectedListener(new CompressBitrateListener(this));
        findViewById(ViewIds.ivDone).setOnClickListener(new CompressClickListener(this));
    }

    /** Splits the range's start and length (seconds) into hours, minutes and seconds. */
    public void setRange(int start, int end) {
        // E.g. start 3725 and end 7322 give start 1:2:5 and a length of 3597 s, which is 0:59:57.
        startHour = start / 3600;
        startMinute = start % 3600 / 60;
        startSecond = start % 60;
        durationHour = (end - start) / 3600;
        durationMinute = (end - start) % 3600 / 60;
        durationSecond = (end - start) % 60;
        // Labels are unpadded, so 1:2:5 rather than 01:02:05.
        startText.setText(startHour + ":" + startMinute + ":" + startSecond);
        // This label shows the end point itself, not the length kept in the duration fields.
        endText.setText(end / 3600 + ":" + end % 3600 / 60 + ":" + end % 60);
    }

    public void runCommand(String[] cmd) {
        FFmpeg.executeAsync(cmd, new CompressResultCallback(this, showWaitDialog()));
    }

    @Override
    public void onBackPressed() {
        // Back only opens this dialog and never leaves on its own. No dismisses it, and Yes hands
        // over to CompressExitDialogListener.
        new AlertDialog.Builder(this)
                .setMessage("Leave the audio compressor?")
                .setPositiveButton("Yes", new CompressExitDialogListener(this))
                .setNegativeButton("No", null)
                .show();
    }
}
