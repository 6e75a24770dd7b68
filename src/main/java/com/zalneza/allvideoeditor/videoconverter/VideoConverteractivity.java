/*
 * Converts the video from the "videouri" extra into the container chosen in the spinner. Spinner
 * selections keep the static outputFormat current. The done button calls convert, which builds the
 * output path, opens a wait dialog and starts ffmpeg asynchronously. ConvertHolder gives
 * ConvertCompleteCallback a reference to this activity, and through it the dialog and the output
 * path.
 */
package com.zalneza.allvideoeditor.videoconverter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.video.convert.ConvertCompleteCallback;
import app.video.convert.ConvertedFilesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Converts a video to the format chosen in the list: ffmpeg writes "<fmt>-<base>.<fmt>" with the
 * format's default codecs into <Movies or storage root>/<MainFolderName>/<VideoConverter>.
 */
public class VideoConverteractivity extends ToolActivity {
    /**
     * The static fields are shared by all instances; every convert call overwrites outputPath.
     */
    public static String outputPath;
    public static String outputFormat;
    public ProgressDialog progressDialog;
    public String videoPath;

    /**
     * Hands the activity to the ffmpeg callback.
     */
    public class ConvertHolder {
        /**
         * Captures the enclosing activity when the holder is created.
         */
        public VideoConverteractivity activity = VideoConverteractivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.videoconverteractivity, getString(StringResourceIds.VideoConverter));
        videoPath = getIntent().getStringExtra("videouri");
        ((TextView) findViewById(ViewIds.Filename)).setText(new File(videoPath).getName());
        final ArrayList<String> formats = new ArrayList<>(Arrays.asList("mp4", "mkv", "avi", "mov", "flv", "wmv"));
        // Starts with mp4 to match the spinner's initial position 0, for the case where no
        // selection event arrives before convert.
        outputFormat = formats.get(0);
        Spinner spinner = findViewById(ViewIds.sp_convert);
        spinner.setAdapter(new ConvertedFilesAdapter(this, formats, 0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                outputFormat = formats.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convert();
            }
        });
    }

    public void convert() {
        File folder = toolFolder(StringResourceIds.VideoConverter);
        String name = new File(videoPath).getName();
        // Drops the last extension and prefixes the format: "clip.mov" converted to mkv gives
        // "mkv-clip.mkv"; ffmpeg picks the container from the extension.
        outputPath = new File(folder, outputFormat + "-" + name.substring(0, name.lastIndexOf(".")) + "." + outputFormat).getPath();
        // The dialog is kept in the field, where the holder's activity reference can reach it.
        progressDialog = showWaitDialog();
        // Only input and output are given, so ffmpeg uses the default codecs for the container the
        // extension implies.
        FFmpeg.executeAsync(new String[]{"-y", "-i", videoPath, outputPath}, new ConvertCompleteCallback(new ConvertHolder()));
    }
}
