/*
 * Toggles slow-motion preview playback on each tap. The button icon and activity.playing flip
 * according to that flag, while the player action follows videoView.isPlaying(): a pause unblocks
 * the slice bar and stops its progress display, and a start seeks to the left slice bound, plays,
 * starts progress from there and sends the playback handler its first message.
 */
package g.m.a.slowmotion;

import android.view.View;

import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;

import app.res2.DrawableRes;

public class PlayPauseClickListener implements View.OnClickListener {

    public final SlowMotionVideoActivity activity;

    public PlayPauseClickListener(SlowMotionVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playing) {
            activity.playButton.setBackgroundResource(DrawableRes.play2);
            activity.playing = false;
        } else {
            activity.playButton.setBackgroundResource(DrawableRes.pause2);
            activity.playing = true;
        }
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.sliceSeekBar.setSliceBlocked(false);
            activity.sliceSeekBar.stopPlayProgress();
        } else {
            activity.videoView.seekTo(activity.sliceSeekBar.getLeftProgress());
            activity.videoView.start();
            activity.sliceSeekBar.startPlayProgress(activity.sliceSeekBar.getLeftProgress());
            // Only the first start sets scheduled and sends message 0; while the flag stays true,
            // later taps send nothing more.
            if (!activity.handler.scheduled) {
                activity.handler.scheduled = true;
                activity.handler.sendEmptyMessage(0);
            }
        }
    }
}
