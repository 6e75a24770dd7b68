/*
 * Wires the rotate screen's controls once the video is prepared. It attaches a range listener to
 * the slice seek bar, spans the bar over the full duration, and installs the play button's click
 * handler.
 */
package app.fenvitix;

import android.media.MediaPlayer;
import android.view.View;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

import app.res2.DrawableRes;

public class RotatePreparedListener implements MediaPlayer.OnPreparedListener
{
    public final FenviTixActivity activity;

    public RotatePreparedListener(FenviTixActivity act)
    {
        activity = act;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        activity.sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener()
        {
            @Override
            public void onRangeChanged(int leftThumb, int rightThumb)
            {
                // The video follows the drag only when getSelectedThumb() returns 1, seeking to
                // the bar's left progress.
                if (activity.sliceSeekBar.getSelectedThumb() == 1)
                    activity.videoView.seekTo(activity.sliceSeekBar.getLeftProgress());
                // Each drag keeps three copies of the range in step: the two text fields, the
                // startTime and endTime strings with timeRange, and the raw startPosition and
                // endPosition.
                activity.startTimeText.setText(FenviTixActivity.formatTime(leftThumb, true));
                activity.endTimeText.setText(FenviTixActivity.formatTime(rightThumb, true));
                activity.startTime = FenviTixActivity.formatTime(leftThumb, true);
                activity.timeRange.start = leftThumb;
                activity.endTime = FenviTixActivity.formatTime(rightThumb, true);
                activity.timeRange.end = rightThumb;
                activity.startPosition = leftThumb;
                activity.endPosition = rightThumb;
            }
        });
        // Before any drag, endTime already holds the formatted full duration, while startTime is
        // left as it was.
        activity.endTime = FenviTixActivity.formatTime(mp.getDuration(), true);
        activity.sliceSeekBar.setMaxValue(mp.getDuration());
        activity.sliceSeekBar.setLeftProgress(0);
        activity.sliceSeekBar.setRightProgress(mp.getDuration());
        // A minimum difference of 0 lets the two thumbs meet, which gives an empty range.
        activity.sliceSeekBar.setProgressMinDiff(0);

        activity.playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The icon and flag flip before togglePlayback, so togglePlayback sees the new
                // isPlaying value.
                if (activity.isPlaying)
                {
                    activity.playButton.setBackgroundResource(DrawableRes.play2);
                    activity.isPlaying = Boolean.FALSE;
                }
                else
                {
                    activity.playButton.setBackgroundResource(DrawableRes.pause2);
                    activity.isPlaying = Boolean.TRUE;
                }

                activity.togglePlayback();
            }
        });
    }
}
