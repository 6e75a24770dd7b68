/*
 * Prepares the first clip's slice bar once that video is ready. A range listener keeps the
 * preview, the start and end labels and the stored whole-second bounds in step with the thumbs.
 * The bar is then set to cover the full duration, starting at zero, with no minimum gap between
 * the thumbs.
 */
package app.zalnenia;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

public class JoinerStartPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ZalneNiaActivity activity;

    public JoinerStartPreparedListener(ZalneNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.firstSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftThumb, int rightThumb) {
                // The preview seeks to the left progress only while thumb 1 is the one being
                // moved.
                if (activity.firstSeekBar.getSelectedThumb() == 1) {
                    activity.firstVideo.seekTo(activity.firstSeekBar.getLeftProgress());
                }

                activity.firstStartText.setText(ZalneNiaActivity.formatTime(leftThumb));
                activity.firstEndText.setText(ZalneNiaActivity.formatTime(rightThumb));
                // Milliseconds are truncated to whole seconds: 61,500 ms gives 61.
                activity.startSecondsFirst = leftThumb / 1000;
                activity.endSecondsFirst = rightThumb / 1000;

            }
        });
        this.activity.firstSeekBar.setMaxValue(mp.getDuration());
        this.activity.firstSeekBar.setLeftProgress(0);
        this.activity.firstSeekBar.setRightProgress(mp.getDuration());
        this.activity.firstSeekBar.setProgressMinDiff(0);
    }
}
