/*
 * A FrameLayout that, after drawing its children, strokes a rectangle along its own edges in color
 * at strokeWidth. setStrokeWidth redraws the cell so a new width shows at once, and a width of 0
 * draws no border.
 */
package com.zalneza.allvideoeditor.videocollage.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * A collage cell: its content with a border of the cell's colour and width drawn over the edges.
 */
public class BorderFrameLayout extends FrameLayout {
    public int color = Color.WHITE;
    public int strokeWidth;
    public final Paint paint = new Paint();

    public BorderFrameLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getColor() {
        return color;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getColorAlpha() {
        return Color.alpha(color);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the border over the cell's content.
        super.dispatchDraw(canvas);
        if (strokeWidth > 0) {
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            // A stroke is centred on the rectangle's edge, so about half its width lies outside
            // the view's bounds.
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
