/*
 * Runs once the interstitial ad finishes and opens VideoPlayer with the compressed file's path
 * under the extra key "song". CLEAR_TOP closes any activities above an existing player instance in
 * the task.
 */
package app.video.compress;

import android.content.Intent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

import app.ads.AdManager;

public class OpenPlayerCallback implements AdManager.AdCallback {
    public final VideoCompressor compressor;

    public OpenPlayerCallback(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void onAdFinished() {
        final Intent intent = new Intent(compressor.getApplicationContext(), VideoPlayer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("song", compressor.outputPath);
        compressor.startActivity(intent);
        // Finishing after startActivity removes the compressor screen, so back does not return to
        // it.
        compressor.finish();
    }
}
