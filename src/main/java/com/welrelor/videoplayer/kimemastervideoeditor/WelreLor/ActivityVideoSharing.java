/*
 * Moves the video path from the key this screen is opened with to the key the preview screen
 * reads, then runs the preview unchanged.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.os.Bundle;

/**
 * Plays one of the user's created videos (extra "videoFilePath") and shares it: the same screen
 * as ActivityPreviewOfCreatedVideo, which reads the video under "filePath".
 */
public class ActivityVideoSharing extends ActivityPreviewOfCreatedVideo {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the extra is already there when the parent sets
        // itself up; a missing "videoFilePath" puts null under "filePath".
        getIntent().putExtra("filePath", getIntent().getStringExtra("videoFilePath"));
        super.onCreate(savedInstanceState);
    }
}
