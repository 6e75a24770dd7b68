/*
 * A custom two-thumb range bar. Progress values map linearly onto a track inset by one thumb
 * radius at each end, so a thumb at 0 or maxValue stays fully visible. On a touch-down the nearer
 * thumb is selected, moves feed the clamped setters, and lifting the finger releases it. Every
 * change goes through notifyRange, which redraws and informs the listener. startPlayProgress both
 * shows the marker and blocks the thumbs. stopPlayProgress only hides the marker; the thumbs stay
 * blocked until setSliceBlocked(false) is called.
 */
package com.zalneza.allvideoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trim bar of the video tools: two thumbs select the range from leftProgress to rightProgress
 * within 0..maxValue, at least progressMinDiff apart. While a clip plays, a marker shows the play
 * position and the thumbs are blocked until the playback stops.
 */
public class VideoSliceSeekBar extends View {

    /**
     * Told of the range after every change of a thumb.
     */
    public interface SeekBarChangeListener {
        void onRangeChanged(int leftProgress, int rightProgress);
    }

    public int maxValue = 100;
    public int leftProgress = 0;
    public int rightProgress = 100;
    /**
     * Minimum gap kept between the thumbs by the setters, in progress units.
     */
    public int progressMinDiff = 0;
    /**
     * 0 while no thumb is held, 1 for the left thumb, 2 for the right thumb.
     */
    public int selectedThumb = 0;
    /**
     * While true, touches are refused and both thumbs are drawn light gray.
     */
    public boolean sliceBlocked;
    public boolean playing;
    /**
     * In progress units; it is clamped into the selected range when drawn, not when stored.
     */
    public int playProgress;
    public SeekBarChangeListener listener;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten density-independent pixels converted to pixels, e.g. 20 px at density 2; it also sets
     * the track inset and the line widths.
     */
    public final float thumbRadius;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    /**
     * Existing progress values are not re-clamped here; only the next call to a setter clamps them
     * to the new maximum.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setLeftProgress(int progress) {
        // Clamps to 0..right-minDiff, and the outer max makes 0 win if that bound is negative.
        // Example: right 80, minDiff 10: a request of 75 gives 70, and -5 gives 0.
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        notifyRange();
    }

    public void setRightProgress(int progress) {
        // Clamps to left+minDiff..maxValue. Example: left 20, minDiff 10, max 100: a request of 25
        // gives 30, and 120 gives 100.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        notifyRange();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    /**
     * Shows the play marker at the given position and blocks the thumbs while the clip plays.
     */
    public void startPlayProgress(int position) {
        playProgress = position;
        playing = true;
        sliceBlocked = true;
        invalidate();
    }

    /**
     * Hides the play marker.
     */
    public void stopPlayProgress() {
        playing = false;
        invalidate();
    }

    /**
     * The listener is called even when a setter left the value unchanged.
     */
    public void notifyRange() {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
    }

    public float barStart() {
        return getPaddingLeft() + thumbRadius;
    }

    public float barWidth() {
        // Never below 1, so toProgress does not divide by zero before layout, when the width is
        // still 0.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    public float toX(int progress) {
        // Example: no padding, radius 20, width 440 gives start 20 and track 400; progress 25 of
        // 100 lands at 20 + 100 = 120. With maxValue 0 or less, every value sits at the track
        // start.
        return barStart() + (maxValue <= 0 ? 0 : barWidth() * progress / maxValue);
    }

    public int toProgress(float x) {
        // The inverse of toX, clamped so touches past either end give 0 or maxValue; x = 120 in
        // the example above gives fraction 0.25, so progress 25.
        float fraction = Math.max(0, Math.min(1, (x - barStart()) / barWidth()));
        return Math.round(fraction * maxValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(barStart(), y, barStart() + barWidth(), y, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(sliceBlocked ? Color.LTGRAY : Color.WHITE);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
        if (playing) {
            // The marker is pinned inside the selection, e.g. playProgress 5 with left 10 is drawn
            // at 10.
            float x = toX(Math.max(leftProgress, Math.min(playProgress, rightProgress)));
            paint.setColor(Color.RED);
            paint.setStrokeWidth(thumbRadius / 3);
            canvas.drawLine(x, y - thumbRadius, x, y + thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this view does not get the rest of that gesture.
        if (sliceBlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie (thumbs together) the side of the touch decides.
                float toLeft = Math.abs(x - toX(leftProgress));
                float toRight = Math.abs(x - toX(rightProgress));
                // Thumbs that sit together are at equal distance; a touch left of them takes the
                // left thumb and any other touch takes the right, so the drag can open the range
                // either way.
                selectedThumb = toLeft < toRight || (toLeft == toRight && x < toX(leftProgress)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                // selectedThumb 0 means no thumb is held, so such a move changes nothing.
                if (selectedThumb == 1) {
                    setLeftProgress(toProgress(x));
                } else if (selectedThumb == 2) {
                    setRightProgress(toProgress(x));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released so the next gesture has to pick a thumb again on its own down event.
                selectedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
