/*
 * Reverses a trimmed range. TrimModeActivity does the trimming, playback and export; this subclass
 * adds the layout, the two mode buttons, the reverse filters in export and the completion callback
 * in done.
 */
package com.zalneza.allvideoeditor.videoreverse;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.TrimModeActivity;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import g.m.a.videoreverse.VideoReverseErrorListener;
import g.m.a.videoreverse.VideoReverseFfmpegCallback;
import g.m.a.videoreverse.VideoReverseLoadingRunnable;
import g.m.a.videoreverse.VideoReverseModeOneListener;
import g.m.a.videoreverse.VideoReverseModeZeroListener;
import g.m.a.videoreverse.VideoReversePlayPauseListener;
import g.m.a.videoreverse.VideoReversePreparedListener;

/**
 * Reverses a video: the trim bar picks the range, the mode buttons Original (6) and Reversed (7)
 * whether the sound keeps its own direction or is reversed too; ffmpeg writes the range played
 * backwards into <Movies or storage root>/<MainFolderName>/<VideoReverse>.
 */
public class VideoReverseActivity extends TrimModeActivity {
    public VideoReverseProgressHandler progressHandler = new VideoReverseProgressHandler();

    public class VideoReverseProgressHandler extends ProgressHandler {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(LayoutIds.videoreverseactivity, getString(StringResourceIds.VideoReverse), new VideoReversePlayPauseListener(this), new VideoReverseLoadingRunnable(this),
                new VideoReversePreparedListener(this), new VideoReverseErrorListener(this));
        findViewById(ViewIds.imgbtn_Original).setOnClickListener(new VideoReverseModeZeroListener(this));
        findViewById(ViewIds.imgbtn_Reversed).setOnClickListener(new VideoReverseModeOneListener(this));
        // Marks Original at start.
        selectMode(6);
    }

    /**
     * Marks the chosen mode's button: 6 Original, 7 Reversed.
     */
    public void selectMode(int which) {
        findViewById(ViewIds.back_Original).setVisibility(which == 6 ? View.VISIBLE : View.INVISIBLE);
        findViewById(ViewIds.back_Reversed).setVisibility(which == 7 ? View.VISIBLE : View.INVISIBLE);
    }

    public void export() {
        // Indexed by mode, so mode must be 0 or 1: 0 gives anull, which passes the audio through
        // unchanged, and 1 gives areverse, which plays it backwards.
        String[] audio = {"anull", "areverse"};
        // The ffmpeg reverse and areverse filters buffer the whole range in memory before writing
        // any output, so long ranges need a lot of memory.
        export(StringResourceIds.VideoReverse, "reverse_", "-vf", "reverse", "-af", audio[mode]);
    }

    /**
     * Supplies the callback that receives the wait dialog when ffmpeg finishes.
     */
    public ExecuteCallback done(ProgressDialog dialog) {
        return new VideoReverseFfmpegCallback(this, dialog);
    }
}
