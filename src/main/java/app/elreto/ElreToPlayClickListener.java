/*
 * Toggles playback of the trimmed clip. A tap while playing pauses and rewinds to the range start;
 * a tap while paused rewinds there and plays. The button icon and the playback bar's visibility
 * follow the new state.
 */
package app.elreto;

import android.view.View;

import com.zalneza.allvideoeditor.elreto.ElreToActivity;

import app.res2.DrawableRes;

public class ElreToPlayClickListener implements View.OnClickListener {
    public final ElreToActivity activity;

    public ElreToPlayClickListener(ElreToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.videoView.isPlaying()) {
            this.activity.videoView.pause();
            // Both branches seek to the range minimum, so each play starts from the trim start,
            // not from where playback last stopped.
            this.activity.videoView.seekTo(this.activity.rangeSeekBar.getSelectedMinValue().intValue());
            this.activity.playButton.setBackgroundResource(DrawableRes.play2);
            this.activity.playbackSeekBar.setVisibility(View.INVISIBLE);
        } else {
            this.activity.videoView.seekTo(this.activity.rangeSeekBar.getSelectedMinValue().intValue());
            this.activity.videoView.start();
            this.activity.playbackSeekBar.setSelectedMaxValue(this.activity.videoView.getCurrentPosition());
            // The posted flag stops repeated taps from sending a second message while it is true.
            if (!this.activity.playbackHandler.posted) {
                this.activity.playbackHandler.posted = true;
                this.activity.playbackHandler.sendEmptyMessage(0);
            }

            this.activity.playButton.setBackgroundResource(DrawableRes.pause2);
            this.activity.playbackSeekBar.setVisibility(View.VISIBLE);
        }

    }
}
