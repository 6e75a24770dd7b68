/*
 * A screen for joining two audio files. The first song's title comes from PendingMediaInfo, and a
 * second song picked through PickAudioListener comes back in onActivityResult with request code 1.
 * A spinner offers three bitrates through JoinBitrateListener, a play button previews the first
 * song with a lazily created MediaPlayer, and the done button goes to JoinClickListener.
 * runCommand runs whatever ffmpeg command it is given in the background. Back asks for
 * confirmation, and onDestroy releases the player.
 */
package com.zalneza.allvideoeditor.dormeLia;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.belrotec.SplitSegmentAdapter;
import app.dormelia.BackClickListener;
import app.dormelia.ExitDialogListener;
import app.dormelia.JoinBitrateListener;
import app.dormelia.JoinClickListener;
import app.dormelia.JoinResultCallback;
import app.dormelia.PickAudioListener;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * Joins the picked audio (PendingMediaInfo.path) with a second one chosen here into one MP3 at the
 * chosen bitrate.
 */
public class AudioJoinerActivity extends ToolActivity {
    public int bitrate;
    /**
     * Null until the first tap on the play button; released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public ImageView playButton;
    public String outputPath;
    /**
     * File path of the second song, taken from the DATA column of the picked row.
     */
    public String secondPath;
    /**
     * Holds at most two titles: index 0 is the first song and index 1 the second.
     */
    public ArrayList<String> songNames = new ArrayList<>();
    public ListView songList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_audiojoiner);
        findViewById(ViewIds.ivBack).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResourceIds.AudioJoiner);
        songList = findViewById(ViewIds.listView);
        songNames.add(PendingMediaInfo.title);
        songList.setAdapter(new SplitSegmentAdapter(this, songNames, 0));
        findViewById(ViewIds.btnAdd).setOnClickListener(new PickAudioListener(this));

        ArrayList<String> bitrates = new ArrayList<>();
        bitrates.add("64 K/Bit");
        bitrates.add("128 K/Bit");
        bitrates.add("256 K/Bit");
        Spinner spinner = findViewById(R.id.spBitrate);
        spinner.setAdapter(new SplitSegmentAdapter(this, bitrates, 0));
        spinner.setOnItemSelectedListener(new JoinBitrateListener(this));

        playButton = findViewById(ViewIds.buttonply);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Built on the first tap only; prepare() is synchronous, so opening the file
                    // happens on the main thread.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(PendingMediaInfo.path);
                        mediaPlayer.prepare();
                    }
                    // Toggles playback; the icon shows the pause image while playing and the play
                    // image while paused.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playButton.setImageResource(DrawableRes.ic_playlist_play);
                    } else {
                        mediaPlayer.start();
                        playButton.setImageResource(DrawableRes.ic_playlist_pause);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(ViewIds.ivDone).setOnClickListener(new JoinClickListener(this));
    }

    /**
     * The second song picked with PickAudioListener (request code 1) is listed under the first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a missing result are all ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The indexes 0 and 1 read below follow the order of this projection: DATA, then TITLE.
        Cursor cursor = getContentResolver().query(data.getData(),
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            secondPath = cursor.getString(0);
            // Drops any earlier second song so a new pick replaces it, e.g. [A, B] followed by a
            // pick of C becomes [A, C].
            while (songNames.size() > 1) {
                songNames.remove(1);
            }
            songNames.add(cursor.getString(1));
            // A fresh adapter is set so the list shows the changed titles.
            songList.setAdapter(new SplitSegmentAdapter(this, songNames, 0));
        }
        // Closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
    }

    public void runCommand(String[] cmd) {
        FFmpeg.executeAsync(cmd, new JoinResultCallback(this, showWaitDialog()));
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: only Yes, through ExitDialogListener, can leave, while No
        // has no listener and just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Leave the audio joiner?")
                .setPositiveButton("Yes", new ExitDialogListener(this))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onDestroy() {
        // Null when the preview was never played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
