package g.m.a.videoreverse;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

public class VideoReversePreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoReverseActivity activity;

    public VideoReversePreparedListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // When resumed is set, the range is reset to the whole clip, from 0 to its duration.
        // Otherwise the stored startPosition and duration are reused.
        if (activity.resumed) {
            activity.startPosition = 0;
            activity.duration = mediaPlayer.getDuration();
            activity.endPosition = mediaPlayer.getDuration();
            activity.updateRange(0, activity.endPosition);
            // Start then pause leaves the player paused, and the seek sets it to 300 ms.
            activity.mediaPlayer.start();
            activity.mediaPlayer.pause();
            activity.mediaPlayer.seekTo(300);
        } else {
            activity.updateRange(activity.startPosition, activity.duration);
            activity.mediaPlayer.start();
            activity.mediaPlayer.pause();
            activity.mediaPlayer.seekTo(activity.startPosition);
        }
    }
}
