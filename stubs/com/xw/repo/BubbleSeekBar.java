package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Stand-in for BubbleSeekBar of com.xw.repo:bubbleseekbar (not served): a horizontal seek bar from
 * bsb_min to bsb_max (layout attributes, res/values/attrs_views.xml) whose thumb shows its value
 * in a bubble above it. Drags are reported to the OnProgressChangedListener.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int min;
    private int max;
    private float progress;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Only bsb_min, bsb_max and bsb_progress are read here; the library also takes attributes
        // such as bsb_track_color and bsb_section_count, which this fixed drawing ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getInt(R.styleable.BubbleSeekBar_bsb_min, 0);
        max = a.getInt(R.styleable.BubbleSeekBar_bsb_max, 100);
        progress = Math.max(min, Math.min(max, a.getInt(R.styleable.BubbleSeekBar_bsb_progress, min)));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float bubbleRadius() {
        return 16 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + bubbleRadius();
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * bubbleRadius());
    }

    private float thumbX() {
        return trackStart() + (max == min ? 0 : trackWidth() * (progress - min) / (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * bubbleRadius() + 2 * thumbRadius() + 4 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - getPaddingBottom() - thumbRadius() - 2 * density;
        float x = thumbX();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(trackStart(), y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius(), paint);
        float bubbleY = y - thumbRadius() - 2 * density - bubbleRadius();
        // The bubble is drawn at all times here, whereas the library shows it only while dragging
        // unless bsb_always_show_bubble is set.
        canvas.drawCircle(x, bubbleY, bubbleRadius(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(Math.round(progress)), x, bubbleY - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float fraction = Math.max(0, Math.min(1, (event.getX() - trackStart()) / trackWidth()));
                progress = min + fraction * (max - min);
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, Math.round(progress), progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The thumb settles on the nearest whole value.
                progress = Math.round(progress);
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, (int) progress, progress);
                    listener.getProgressOnFinally(this, (int) progress, progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
