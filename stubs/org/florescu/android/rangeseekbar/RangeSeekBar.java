/*
 * Draws only a grey bar, a coloured span and two white circles, without the library's thumb images
 * or value labels.
 */
package org.florescu.android.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar of org.florescu.android.rangeseekbar (not served): two thumbs select
 * a range inside the absolute range set by setRangeValues (0..100 until then). The number type of
 * the values is that of the absolute minimum (the trim tools use Integer milliseconds). A drag is
 * reported to the OnRangeSeekBarChangeListener.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private T absoluteMinValue;
    private T absoluteMaxValue;
    private double selectedMin;
    private double selectedMax;
    /**
     * 0 while no thumb is held, 1 for the minimum thumb, 2 for the maximum thumb.
     */
    private int pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        setRangeValues((T) Integer.valueOf(0), (T) Integer.valueOf(100));
    }

    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        selectedMin = minValue.doubleValue();
        selectedMax = maxValue.doubleValue();
        invalidate();
    }

    public T getSelectedMinValue() {
        return toValue(selectedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(selectedMax);
    }

    public void setSelectedMinValue(T value) {
        selectedMin = Math.max(absoluteMinValue.doubleValue(), Math.min(value.doubleValue(), selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(absoluteMaxValue.doubleValue(), Math.max(value.doubleValue(), selectedMin));
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    private T toValue(double value) {
        if (absoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (absoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        return (T) Double.valueOf(value);
    }

    private float barStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float toX(double value) {
        double span = absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue();
        return (float) (barStart() + (span <= 0 ? 0 : barWidth() * (value - absoluteMinValue.doubleValue()) / span));
    }

    private double toNumber(float x) {
        double fraction = Math.max(0, Math.min(1, (x - barStart()) / barWidth()));
        return absoluteMinValue.doubleValue() + fraction * (absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(barStart(), y, barStart() + barWidth(), y, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any press takes the nearer thumb, even one far from both, where the library
                // starts a drag only when the press lands on a thumb.
                pressedThumb = Math.abs(x - toX(selectedMin)) <= Math.abs(x - toX(selectedMax)) && x <= toX(selectedMax) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 1) {
                    selectedMin = Math.min(toNumber(x), selectedMax);
                } else if (pressedThumb == 2) {
                    selectedMax = Math.max(toNumber(x), selectedMin);
                }
                invalidate();
                // The listener hears every move here, where the library by default reports only on
                // release unless notifying while dragging is turned on.
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
