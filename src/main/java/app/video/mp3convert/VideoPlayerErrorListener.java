/*
 * Error listener for the MP3 tool's video player: shows a short toast on the application context
 * and returns true, which tells MediaPlayer the error is handled, so no completion callback
 * follows.
 */
package app.video.mp3convert;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

public class VideoPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoToMP3ConverterActivity activity;
    public VideoPlayerErrorListener(VideoToMP3ConverterActivity activity) { this.activity = activity; }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(activity.getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
        return true;
    }
}
