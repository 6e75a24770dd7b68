/*
 * When the MP3 tool's video finishes playing, pauses the view, resets the play button to its play
 * icon and clears the playing flag, which the play button and the touch listener also read.
 */
package app.video.mp3convert;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

import app.res2.DrawableRes;

public class Mp3CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoToMP3ConverterActivity activity;
    public Mp3CompletionListener(VideoToMP3ConverterActivity activity) { this.activity = activity; }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.pause();
        activity.playButton.setBackgroundResource(DrawableRes.play2);
        activity.playing = false;
    }
}
