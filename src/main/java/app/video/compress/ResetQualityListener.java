package app.video.compress;

import android.view.View;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

/**
 * Click handler that stores quality level 0 on the VideoCompressor and then calls compress(6), so
 * quality is already set when compression starts.
 */
public class ResetQualityListener implements View.OnClickListener {
    public final VideoCompressor compressor;

    public ResetQualityListener(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void onClick(View v) {
        compressor.quality = 0;
        compressor.compress(6);
    }
}
