/*
 * Ad callback for the GIF tool: once the interstitial finishes, opens GIFPreviewActivity with the
 * static videoUrl under "videourl" and isfrommain set to true.
 */
package app.video.gifconvert;

import android.content.Intent;

import com.zalneza.allvideoeditor.GIFPreviewActivity;
import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;

import app.ads.AdManager;

public class GifPreviewOpener implements AdManager.AdCallback {
    public final VideoToGIFActivity activity;
    public GifPreviewOpener(VideoToGIFActivity activity) { this.activity = activity; }
    @Override public void onAdFinished() {
        activity.startActivity(new Intent(activity, GIFPreviewActivity.class)
                .putExtra("videourl", VideoToGIFActivity.videoUrl).putExtra("isfrommain", true));
    }
}
