/*
 * Configures the second clip's slice bar once that video is prepared. It installs a range listener
 * that keeps the preview, the time labels and the stored whole-second bounds in step with the
 * thumbs. It then sets the bar to span the whole clip, from zero to its duration, with no minimum
 * gap between the thumbs.
 */
package app.zalnenia;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

public class JoinerEndPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ZalneNiaActivity activity;

    public JoinerEndPreparedListener(ZalneNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.secondSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftThumb, int rightThumb) {
                // The video seeks to the bar's left progress only while thumb 1 is the selected
                // thumb.
                if (activity.secondSeekBar.getSelectedThumb() == 1) {
                    activity.secondVideo.seekTo(activity.secondSeekBar.getLeftProgress());
                }

                activity.secondStartText.setText(ZalneNiaActivity.formatTime(leftThumb));
                activity.secondEndText.setText(ZalneNiaActivity.formatTime(rightThumb));
                // Integer division drops the fraction: a thumb at 12,999 ms is stored as 12
                // seconds.
                activity.startSecondsSecond = leftThumb / 1000;
                activity.endSecondsSecond = rightThumb / 1000;

            }
        });
        this.activity.secondSeekBar.setMaxValue(mp.getDuration());
        this.activity.secondSeekBar.setLeftProgress(0);
        this.activity.secondSeekBar.setRightProgress(mp.getDuration());
        this.activity.secondSeekBar.setProgressMinDiff(0);
    }
}
