/*
 * Click handler that stores quality level 2 on the VideoCompressor and then calls compress(8), so
 * quality is already set when compression starts.
 */
package app.video.compress;

import android.view.View;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

public class HighQualityListener implements View.OnClickListener {
    public final VideoCompressor compressor;

    public HighQualityListener(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void onClick(View v) {
        compressor.quality = 2;
        compressor.compress(8);
    }
}
