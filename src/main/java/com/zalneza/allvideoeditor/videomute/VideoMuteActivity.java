/*
 * Mutes a trimmed range. TrimModeActivity supplies the trimming, playback and export plumbing;
 * this subclass gives it the layout, the listeners, the three mode buttons, the ffmpeg arguments
 * in export and the completion callback in done.
 */
package com.zalneza.allvideoeditor.videomute;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.zalneza.allvideoeditor.TrimModeActivity;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import g.m.a.videomute.VideoMuteErrorListener;
import g.m.a.videomute.VideoMuteFfmpegCallback;
import g.m.a.videomute.VideoMuteLoadingRunnable;
import g.m.a.videomute.VideoMuteModeOneListener;
import g.m.a.videomute.VideoMuteModeTwoListener;
import g.m.a.videomute.VideoMuteModeZeroListener;
import g.m.a.videomute.VideoMutePlayPauseListener;
import g.m.a.videomute.VideoMutePreparedListener;

/**
 * Mutes a video: the trim bar picks the range, the three mode buttons (low, medium, high, as the
 * compressor's three qualities through the same 6/7/8) the quality; ffmpeg writes the range with no
 * audio stream into <Movies or storage root>/<MainFolderName>/<VideoMute>.
 */
public class VideoMuteActivity extends TrimModeActivity {
    public VideoMuteProgressHandler progressHandler = new VideoMuteProgressHandler();

    public class VideoMuteProgressHandler extends ProgressHandler {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(LayoutIds.videomuteactivity, getString(StringResourceIds.VideoMute), new VideoMutePlayPauseListener(this), new VideoMuteLoadingRunnable(this),
                new VideoMutePreparedListener(this), new VideoMuteErrorListener(this));
        findViewById(ViewIds.btnlow).setOnClickListener(new VideoMuteModeZeroListener(this));
        findViewById(ViewIds.btnmedium).setOnClickListener(new VideoMuteModeOneListener(this));
        findViewById(ViewIds.btnhigh).setOnClickListener(new VideoMuteModeTwoListener(this));
        // Marks the low button at start.
        selectMode(6);
    }

    /**
     * Marks the chosen mode's button: 6 low, 7 medium, 8 high.
     */
    public void selectMode(int which) {
        findViewById(ViewIds.back_low).setVisibility(which == 6 ? View.VISIBLE : View.INVISIBLE);
        findViewById(ViewIds.back_medium).setVisibility(which == 7 ? View.VISIBLE : View.INVISIBLE);
        findViewById(ViewIds.back_high).setVisibility(which == 8 ? View.VISIBLE : View.INVISIBLE);
    }

    public void export() {
        // Indexed by mode, so mode must be 0, 1 or 2: 0 gives CRF 38, 1 gives 32 and 2 gives 26.
        String[] crf = {"38", "32", "26"};
        // -an drops every audio stream; the video is re-encoded with libx264 at the chosen CRF.
        export(StringResourceIds.VideoMute, "mute_", "-an", "-vcodec", "libx264", "-crf", crf[mode]);
    }

    /**
     * The base class calls this to get the ffmpeg callback, passing the wait dialog it opened.
     */
    public ExecuteCallback done(ProgressDialog dialog) {
        return new VideoMuteFfmpegCallback(this, dialog);
    }
}
