/*
 * Sets up the splitter's seek bars once the video is prepared and leaves the player paused at a
 * seek position. The first load spans the whole clip, from 0 to its duration in ms. Later loads
 * restore the activity's saved startPosition and endPosition.
 */
package app.belrotec;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

public class SplitPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final VideoSplitterActivity activity;

    public SplitPreparedListener(VideoSplitterActivity act)
    {
        activity = act;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        if (activity.isFirstLoad)
        {
            activity.startPosition = 0;
            activity.endPosition = mp.getDuration();
            activity.videoDuration = mp.getDuration();

            activity.setupSeekBars(0, activity.videoDuration);
            activity.videoView.start();
            activity.videoView.pause();
            // Seeks are in milliseconds, so this parks the player 300 ms in rather than at 0.
            activity.videoView.seekTo(300);
        }
        else
        {
            activity.setupSeekBars(activity.startPosition, activity.endPosition);
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(activity.startPosition);
        }
    }
}
