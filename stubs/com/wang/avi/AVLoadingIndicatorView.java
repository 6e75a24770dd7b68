package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AVLoadingIndicatorView of com.wang.avi:library (not served): three dots, one of
 * them lit in turn every 200 ms while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Attributes such as indicatorName and indicatorColor are ignored here; the library reads them
     * to pick its animation and colour.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = Math.min(w / 6, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
        long lit = SystemClock.uptimeMillis() / 200 % 3;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == lit ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(getPaddingLeft() + w * (2 * i + 1) / 6, getHeight() / 2f, radius * 0.8f, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(200);
        }
    }
}
