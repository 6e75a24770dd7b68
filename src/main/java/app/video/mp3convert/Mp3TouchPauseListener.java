/*
 * Touch listener that pauses the MP3 tool's video and restores the play icon if the playing flag
 * is set. It always returns true, so the touch is consumed and goes no further.
 */
package app.video.mp3convert;

import android.view.MotionEvent;
import android.view.View;

import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

import app.res2.DrawableRes;

public class Mp3TouchPauseListener implements View.OnTouchListener {
    public final VideoToMP3ConverterActivity activity;
    public Mp3TouchPauseListener(VideoToMP3ConverterActivity activity) { this.activity = activity; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.playing) {
            activity.videoView.pause();
            activity.playing = false;
            activity.playButton.setBackgroundResource(DrawableRes.play2);
        }
        return true;
    }
}
