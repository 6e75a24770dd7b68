/*
 * Reads the file path and flag from the intent's extras, shows the file's name and starts playing
 * it at once with a MediaPlayer prepared synchronously. The play button switches between pause and
 * start and changes its icon. The delete button asks for confirmation and passes the choice to
 * AudioDeleteListener or AudioDialogCancelListener, both given this activity. The player lives
 * from onCreate until onDestroy releases it.
 */
package com.zalneza.allvideoeditor;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.AudioDeleteListener;
import app.res2.AudioDialogCancelListener;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.io.File;
import java.io.IOException;

/**
 * Result screen of the audio tools: plays the file given in the Bundle extra "song" and can delete
 * it. "isfrom" is true when a tool has just made the file.
 */
public class AudioPlayer extends AppCompatActivity {
    public String audioPath;
    /**
     * Set from "isfrom"; it is false when the extra is absent, because getBoolean defaults to
     * false.
     */
    public boolean isFrom;
    public MediaPlayer mediaPlayer;
    public ImageView playButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_audioplayer);
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so callers must always pass "song".
        Bundle bundle = getIntent().getExtras();
        audioPath = bundle.getString("song");
        isFrom = bundle.getBoolean("isfrom");
        ((TextView) findViewById(ViewIds.songname)).setText(new File(audioPath).getName());

        playButton = findViewById(ViewIds.btnPlay);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            // prepare blocks until the file is ready, so start can follow right away; an
            // IOException is only logged and the screen stays open with nothing playing.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set to the next action a tap will do: play2 after a pause, pause2
                // after a start.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(DrawableRes.play2);
                } else {
                    mediaPlayer.start();
                    playButton.setBackgroundResource(DrawableRes.pause2);
                }
            }
        });

        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(ViewIds.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AudioPlayer.this);
                builder.setMessage("Delete this audio?");
                builder.setPositiveButton("Delete", new AudioDeleteListener(AudioPlayer.this));
                builder.setNegativeButton("Cancel", new AudioDialogCancelListener(AudioPlayer.this));
                builder.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the native player. The field still points to it afterwards, so it must not be
        // touched after this line.
        mediaPlayer.release();
        super.onDestroy();
    }
}
