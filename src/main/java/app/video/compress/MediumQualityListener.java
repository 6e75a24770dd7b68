/*
 * Click handler that stores quality level 1 on the VideoCompressor and then calls compress(7), so
 * quality is already set when compression starts.
 */
package app.video.compress;

import android.view.View;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;

public class MediumQualityListener implements View.OnClickListener {
    public final VideoCompressor compressor;

    public MediumQualityListener(VideoCompressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void onClick(View v) {
        compressor.quality = 1;
        compressor.compress(7);
    }
}
