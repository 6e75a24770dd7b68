/*
 * Plays a video file in a VideoView with the standard MediaController and shows the file's name as
 * the title. The back icon acts like the system back button. The delete icon pauses playback and
 * asks for confirmation. The dialog's two buttons get listeners built with this activity, which
 * reach its public fields; the existing comment names the table the delete uses.
 */
package com.zalneza.allvideoeditor;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.LayoutIds;
import app.res2.VideoDeleteListener;
import app.res2.VideoDialogCancelListener;
import app.res2.ViewIds;

import java.io.File;

/**
 * Result screen of the video tools: plays the file given in the extra "song" and can delete it.
 */
public class VideoPlayer extends AppCompatActivity {
    public String videoPath;
    public Uri contentUri;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_videoplayer);
        // The extra must be present, because the title line below builds a File from it and new
        // File(null) throws a NullPointerException.
        videoPath = getIntent().getStringExtra("song");
        // VideoDeleteListener removes the file's row from this table.
        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ((TextView) findViewById(ViewIds.tvTitle)).setText(new File(videoPath).getName());

        videoView = findViewById(ViewIds.videoView);
        // The controller attaches itself to the view and supplies play, pause and seek controls
        // over it.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPath);
        // Called before the file is prepared; VideoView keeps start as its target state and begins
        // playing once preparation finishes.
        videoView.start();

        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(ViewIds.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paused first so the clip does not keep playing behind the dialog; nothing here
                // resumes it.
                videoView.pause();
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayer.this);
                builder.setMessage("Delete this video?");
                builder.setPositiveButton("Delete", new VideoDeleteListener(VideoPlayer.this));
                builder.setNegativeButton("Cancel", new VideoDialogCancelListener(VideoPlayer.this));
                builder.show();
            }
        });
    }
}
