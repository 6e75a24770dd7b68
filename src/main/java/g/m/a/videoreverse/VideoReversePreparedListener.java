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
        // When firstLoad is set, the range is reset to the whole clip, from 0 to its duration.
        // Otherwise the stored startPosition and duration are reused.
        if (activity.firstLoad) {
            activity.startPosition = 0;
            activity.duration = mediaPlayer.getDuration();
            activity.endPosition = mediaPlayer.getDuration();
            activity.updateRange(0, activity.endPosition);
            // Start then pause leaves the player paused, and the seek sets it to 300 ms.
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(300);
        } else {
            activity.updateRange(activity.startPosition, activity.duration);
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(activity.startPosition);
        }
    }
}
