package com.etiennelawlor.discreteslider.library.ui;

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
 * Stand-in for DiscreteSlider of etiennelawlor's DiscreteSlider library (not served): a bar with
 * tickMarkCount tick marks (layout attributes tickMarkCount, tickMarkRadius, position in
 * res/values/attrs_views.xml) and a thumb that snaps to the tick nearest the touch. Tick i is
 * centred at paddingLeft + radius + i * (width - paddings - 2 * radius) / (count - 1). A change of
 * position is reported to the OnDiscreteSliderChangeListener.
 */
public class DiscreteSlider extends View {

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickMarkCount;
    private float tickMarkRadius;
    private int position;
    private OnDiscreteSliderChangeListener listener;

    public DiscreteSlider(Context context) {
        this(context, null);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSlider);
        tickMarkCount = Math.max(2, a.getInt(R.styleable.DiscreteSlider_tickMarkCount, 5));
        tickMarkRadius = a.getDimension(R.styleable.DiscreteSlider_tickMarkRadius, 8 * getResources().getDisplayMetrics().density);
        position = Math.max(0, Math.min(tickMarkCount - 1, a.getInt(R.styleable.DiscreteSlider_position, 0)));
        a.recycle();
    }

    public int getTickMarkCount() {
        return tickMarkCount;
    }

    public float getTickMarkRadius() {
        return tickMarkRadius;
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    private float tickGap() {
        return (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * tickMarkRadius) / (tickMarkCount - 1);
    }

    private float tickX(int i) {
        return getPaddingLeft() + tickMarkRadius + i * tickGap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        // Colours and widths are fixed here, whereas the library reads backdrop colours and bar
        // thickness from layout attributes.
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(tickMarkRadius / 2);
        canvas.drawLine(tickX(0), y, tickX(tickMarkCount - 1), y, paint);
        for (int i = 0; i < tickMarkCount; i++) {
            canvas.drawCircle(tickX(i), y, tickMarkRadius, paint);
        }
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawCircle(tickX(position), y, tickMarkRadius * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int nearest = Math.round((event.getX() - tickX(0)) / tickGap());
        nearest = Math.max(0, Math.min(tickMarkCount - 1, nearest));
        if (nearest != position) {
            position = nearest;
            invalidate();
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
        return true;
    }
}
