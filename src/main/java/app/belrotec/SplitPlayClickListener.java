/*
 * Toggles the splitter's video between playing from the range start and paused, and updates the
 * play icon and the progress bar's visibility. Starting playback also kicks the activity's
 * progress handler if it is not already running.
 */
package app.belrotec;

import android.view.View;

import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

import app.res2.DrawableRes;

public class SplitPlayClickListener implements View.OnClickListener
{
    public final VideoSplitterActivity activity;

    public SplitPlayClickListener(VideoSplitterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.videoView.isPlaying())
        {
            activity.videoView.pause();
            // Pausing rewinds to the range minimum, so the next play starts from the range start
            // rather than from where it stopped.
            activity.videoView.seekTo(activity.rangeSeekBar.getSelectedMinValue().intValue());
            activity.playButton.setBackgroundResource(DrawableRes.play2);
            activity.progressSeekBar.setVisibility(View.INVISIBLE);
        }
        else
        {
            activity.videoView.seekTo(activity.rangeSeekBar.getSelectedMinValue().intValue());
            activity.videoView.start();
            activity.progressSeekBar.setSelectedMaxValue(activity.videoView.getCurrentPosition());
            VideoSplitterActivity.ProgressHandler handler = activity.progressHandler;
            if (!handler.isRunning)
            {
                // The flag is set before the message is sent, so a second click while the handler
                // runs does not queue another message.
                handler.isRunning = true;
                handler.sendEmptyMessage(0);
            }
            activity.playButton.setBackgroundResource(DrawableRes.pause2);
            activity.progressSeekBar.setVisibility(View.VISIBLE);
        }
    }
}
