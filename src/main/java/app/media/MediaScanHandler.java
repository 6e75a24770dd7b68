/*
 * Implements the adapter's delete callback: it shows a loading dialog on the owner screen, asks
 * the media scanner to re-index one path, and starts a refresh of the owner's video list when the
 * scan reports completion.
 */
package app.media;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer.ActivityLocalVideoList;

import app.ui.adapter.MixedVideoAdapter;

public class MediaScanHandler implements MixedVideoAdapter.DeleteCallback {

    public final ActivityLocalVideoList.LoadVideosTask host;

    public MediaScanHandler(ActivityLocalVideoList.LoadVideosTask host) {
        this.host = host;
    }

    @Override
    public void scanFile(String file) {
        // The dialog is shown before the scan starts, so it covers the wait until RefreshVideosTask
        // runs.
        host.owner.progressDialog = new ProgressDialog(host.owner.activity);
        host.owner.progressDialog.setMessage("Loading...");
        host.owner.progressDialog.show();
        // The path goes in a one-element array and the MIME type array is null, so the scanner
        // works out the type itself.
        MediaScannerConnection.scanFile(host.owner.activity, new String[]{file}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                host.owner.new RefreshVideosTask().execute();
            }
        });
    }
}
