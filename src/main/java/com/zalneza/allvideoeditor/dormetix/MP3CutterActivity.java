/*
 * Cuts a song between two markers on its waveform. onCreate shows a blocking progress dialog while
 * a background thread decodes the waveform. The thread then switches to the main thread to either
 * select the whole width or show an error. Marker moves reach onMarkersMoved, which stores their
 * pixel positions and shows them in seconds. The done button is handled by SaveFileNameListener
 * with this activity.
 */
package com.zalneza.allvideoeditor.dormetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Locale;

import app.dormetix.listeners.BackButtonListener;
import app.dormetix.listeners.FinishClickListener;
import app.dormetix.listeners.SaveFileNameListener;
import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * Cuts the picked song (PendingMediaInfo.path) between the start and end markers on its waveform
 * into a new file named in the save dialog.
 */
public class MP3CutterActivity extends AppCompatActivity implements WaveformView.MarkerListener {
    public Dialog fileNameDialog;
    public String outputFileName;
    public String inputFilePath;
    public String outputExtension;
    public String songPath;
    public long inputFileSizeKb;
    /**
     * Pixel positions on the waveform view, not seconds; converted only for display.
     */
    public int startPosition;
    public int endPosition;
    public WaveformView waveformView;
    public ProgressDialog progressDialog;
    public TextView startText;
    public TextView endText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_mp3cutter);
        findViewById(ViewIds.ivBack).setOnClickListener(new BackButtonListener(this));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResourceIds.DormeTix);
        startText = findViewById(ViewIds.starttext);
        endText = findViewById(ViewIds.endtext);
        waveformView = findViewById(ViewIds.waveform);
        waveformView.markerListener = this;
        inputFilePath = PendingMediaInfo.path;
        // Keeps the dot, e.g. "/music/song.mp3" gives ".mp3". The path must contain a '.', since
        // substring(-1) throws StringIndexOutOfBoundsException.
        outputExtension = inputFilePath.substring(inputFilePath.lastIndexOf('.'));
        findViewById(ViewIds.ivDone).setOnClickListener(new SaveFileNameListener(this));

        // An indeterminate spinner, dismissed only by the runnable posted back to the main thread
        // below.
        progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because loadSong blocks while ffmpeg decodes. The same
                // cache file is reused for every load and removed by loadSong.
                final boolean loaded = waveformView.loadSong(inputFilePath, new File(getCacheDir(), "waveform.pcm"));
                // The dialog and the views may only be touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (loaded) {
                            // Both markers at the edges select the whole song; setMarkers does not
                            // call the listener, so the labels are updated by the direct call
                            // below.
                            waveformView.setMarkers(0, waveformView.getWidth());
                            onMarkersMoved(0, waveformView.getWidth());
                        } else {
                            // A new Exception is made only so showError has something to print.
                            showError(new Exception(), StringResourceIds.read_error);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onMarkersMoved(int start, int end) {
        startPosition = start;
        endPosition = end;
        // Locale.US keeps a dot as the decimal separator. Example: position 540 on a view 1080 px
        // wide showing a 30 s song gives "15.00".
        startText.setText(String.format(Locale.US, "%.2f", waveformView.positionToSeconds(start)));
        endText.setText(String.format(Locale.US, "%.2f", waveformView.positionToSeconds(end)));
    }

    /** Tells of a failure; its button closes the cutter. */
    public void showError(Exception e, int messageId) {
        e.printStackTrace();
        // Not cancelable, so back or a tap outside cannot dismiss it; only the button can.
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.alert_title_failure)
                .setMessage(messageId)
                .setPositiveButton(StringResourceIds.alert_ok_button, new FinishClickListener(this))
                .setCancelable(false)
                .show();
    }
}
