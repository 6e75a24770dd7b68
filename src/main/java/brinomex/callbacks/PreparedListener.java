/*
 * Once the MediaPlayer is prepared, links BrinoMex's range seek bar to its time labels and second
 * fields, then sizes the bar to the clip's duration with the full range selected.
 */
package brinomex.callbacks;

import android.media.MediaPlayer;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.brinomex.BrinoMex;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final BrinoMex cutter;

    public PreparedListener(BrinoMex cutter) {
        this.cutter = cutter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        cutter.seekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {

            @Override
            public void onRangeChanged(int startMillis, int endMillis) {

                // The video seeks only while thumb 1 is selected, so moving that thumb shows the
                // frame at the new left position.
                if (cutter.seekBar.getSelectedThumb() == 1) {
                    cutter.videoView.seekTo(cutter.seekBar.getLeftProgress());
                }

                cutter.startText.setText(ZalneNiaActivity.formatTime(startMillis));
                cutter.endText.setText(ZalneNiaActivity.formatTime(endMillis));

                // Integer division drops the partial second, so 61500 ms becomes 61.
                cutter.startSeconds = startMillis / 1000;
                cutter.endSeconds = endMillis / 1000;

                // The difference is split into hours, minutes and seconds, so 3725 s shows as
                // 01:02:05.
                cutter.durationText.setText(
                        "Final duration : " + String.format(
                                "%02d:%02d:%02d",
                                ((cutter.endSeconds - cutter.startSeconds) / 3600),
                                ((cutter.endSeconds - cutter.startSeconds) % 3600) / 60,
                                ((cutter.endSeconds - cutter.startSeconds) % 60)
                        )
                );
            }
        });
        cutter.seekBar.setMaxValue(mp.getDuration());
        cutter.seekBar.setLeftProgress(0);
        cutter.seekBar.setRightProgress(mp.getDuration());
        // A minimum gap of 0 lets both thumbs meet, which gives a range of zero length.
        cutter.seekBar.setProgressMinDiff(0);
    }

}
