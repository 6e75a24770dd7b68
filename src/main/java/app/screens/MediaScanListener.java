/*
 * A media scan completion listener that does nothing. The constructor keeps no reference to the
 * download task, and onScanCompleted ignores both the path and the Uri.
 */
package app.screens;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Ignores media scan completion.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(ActivityTemplatePreview.DownloadVideoTask downloadVideoTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
