/*
 * Plays the joined video, lets the user pick a song from the device's audio store, and muxes the
 * two with ffmpeg. onActivityResult fills audioPath and the title label from the picker's result,
 * and the done button will not go on until audioPath is set. addAudio replaces videoPath with a
 * new output path while outputVideo.uri keeps the joined file as input. The ffmpeg run is then
 * started from a CallbackRunnable posted to the main handler, and it reports to
 * JoinCompleteCallback.
 */
package com.zalneza.allvideoeditor.zalnenia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.zalnenia.CallbackRunnable;
import app.zalnenia.JoinCompleteCallback;

import java.io.File;

/**
 * The joiner's last step: a song picked from the device's audio goes under the joined video (its
 * path comes in "song"); the joined file without it is then removed.
 */
public class AddAudioActivity extends ToolActivity {
    /**
     * Told when a step of the screen may go on.
     */
    public interface Callback {
        void onDone();
    }

    /**
     * The joined video the sound goes under, by its file path.
     */
    public static class OutputVideo {
        /**
         * A plain file path, passed both to setVideoPath and to new File.
         */
        public String uri;
    }

    public String videoPath;
    public String audioPath;
    public ProgressDialog progressDialog;
    public Context context;
    public OutputVideo outputVideo = new OutputVideo();
    public Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public VideoView videoView;
    public TextView audioName;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.zalnenia_addaudio, "Add Audio");
        context = this;
        videoPath = getIntent().getExtras().getString("song");
        // videoPath starts out as the input and is later overwritten with the output path by
        // addAudio; outputVideo.uri keeps the input.
        outputVideo.uri = videoPath;
        audioName = findViewById(ViewIds.tvAudioName);
        videoView = findViewById(ViewIds.videoView);
        videoView.setVideoPath(outputVideo.uri);
        videoView.start();
        findViewById(ViewIds.BtnAddMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // audioPath is set only by a successful pick, so this check keeps ffmpeg from
                // running without a second input.
                if (audioPath == null) {
                    Toast.makeText(context, "Please select audio", Toast.LENGTH_SHORT).show();
                    return;
                }
                videoView.pause();
                addAudio();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // DATA supplies the song's file path for ffmpeg and TITLE supplies the label;
            // getString(0) and getString(1) follow this projection order.
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                audioPath = cursor.getString(0);
                audioName.setText(cursor.getString(1));
            }
            if (cursor != null) {
                // The cursor is closed whether or not it had a row.
                cursor.close();
            }
        }
    }

    /**
     * Writes the joined video with the picked song as its only sound, as long as the shorter of
     * the two, next to the joined file.
     */
    public void addAudio() {
        // The output goes beside the input, so /dir/in.mp4 gives /dir/Joiner_<millis>.mp4.
        videoPath = new File(outputVideo.uri).getParent() + "/Joiner_" + System.currentTimeMillis() + ".mp4";
        // The maps take the video only from input 0 and the audio only from input 1. The video is
        // copied without re-encoding, the audio is encoded as AAC, and -shortest ends the file
        // with the shorter stream.
        final String[] cmd = {"-y", "-i", outputVideo.uri, "-i", audioPath, "-map", "0:v", "-map", "1:a",
                "-c:v", "copy", "-c:a", "aac", "-shortest", videoPath};
        progressDialog = showWaitDialog();
        // The ffmpeg start sits in onDone, which goes to a CallbackRunnable posted on the handler,
        // so the wait dialog is up before the run is queued.
        handler.post(new CallbackRunnable(new Callback() {
            @Override
            public void onDone() {
                FFmpeg.executeAsync(cmd, new JoinCompleteCallback(AddAudioActivity.this));
            }
        }));
    }
}
