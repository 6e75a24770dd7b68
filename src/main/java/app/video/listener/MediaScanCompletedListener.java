/*
 * Scan-completion listener whose constructor ignores the download task it gets and whose
 * onScanCompleted does nothing, so a finished scan triggers no further work.
 */
package app.video.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCompletedListener(ActivityShortVideoVerticalPlayer.DownloadTask downloadTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
