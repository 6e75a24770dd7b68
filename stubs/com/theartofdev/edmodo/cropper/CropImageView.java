// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView), which is not served here.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image (setImageBitmap) fitted in the view, with a crop window over it: dragging inside
 * the window moves it, dragging a corner resizes it (keeping the aspect ratio when it is fixed).
 * The window starts as the largest one of the ratio centred on the image, or the whole image.
 */
public class CropImageView extends ImageView {
    private static final int NONE = -1;
    private static final int MOVE = 4;

    private final Paint borderPaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final float handleSize;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The crop window in view pixels; null until it is laid over the image. */
    private RectF window;
    private final RectF windowImageBounds = new RectF();
    private int dragging = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        handleSize = 24 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(handleSize / 8);
        shadePaint.setColor(0x99000000);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        window = null;
        invalidate();
    }

    /**
     * This leaves fixAspectRatio as it is, while the library's setAspectRatio also turns the fixed
     * ratio on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        window = null;
        invalidate();
    }

    /** The crop window in the image's own pixels, or null while there is no image. */
    public Rect getCropRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF crop = new RectF(window());
        crop.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(crop);
        Rect rect = new Rect();
        crop.round(rect);
        rect.intersect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return rect;
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    /** The window, laid anew when there was none or the image moved (new image or new size). */
    private RectF window() {
        RectF bounds = imageBounds();
        if (window == null || !bounds.equals(windowImageBounds)) {
            windowImageBounds.set(bounds);
            // The window starts at the full image, or at the largest centred box of the ratio,
            // while the library's starts inset by a padding ratio, 0.1 by default, on each side.
            window = new RectF(bounds);
            if (fixAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                float width = bounds.width();
                float height = bounds.height();
                if (width > height * ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
                window.set(bounds.centerX() - width / 2, bounds.centerY() - height / 2,
                        bounds.centerX() + width / 2, bounds.centerY() + height / 2);
            }
        }
        return window;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        RectF w = window();
        canvas.drawRect(0, 0, getWidth(), w.top, shadePaint);
        canvas.drawRect(0, w.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, w.top, w.left, w.bottom, shadePaint);
        canvas.drawRect(w.right, w.top, getWidth(), w.bottom, shadePaint);
        canvas.drawRect(w, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        RectF w = window();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only corners resize and the inside moves the window, while the library also lets
                // each edge be dragged.
                dragging = cornerAt(w, x, y);
                if (dragging == NONE && w.contains(x, y)) {
                    dragging = MOVE;
                }
                lastX = x;
                lastY = y;
                return dragging != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragging == MOVE) {
                    float dx = Math.max(windowImageBounds.left - w.left, Math.min(x - lastX, windowImageBounds.right - w.right));
                    float dy = Math.max(windowImageBounds.top - w.top, Math.min(y - lastY, windowImageBounds.bottom - w.bottom));
                    w.offset(dx, dy);
                } else if (dragging != NONE) {
                    resize(w, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return dragging != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
            default:
                return false;
        }
    }

    /** Corner 0 is top left, then clockwise; NONE when (x, y) is near no corner. */
    private int cornerAt(RectF w, float x, float y) {
        float[] xs = {w.left, w.right, w.right, w.left};
        float[] ys = {w.top, w.top, w.bottom, w.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= handleSize && Math.abs(y - ys[i]) <= handleSize) {
                return i;
            }
        }
        return NONE;
    }

    /** Moves the dragged corner to (x, y) inside the image; the opposite corner stays. */
    private void resize(RectF w, float x, float y) {
        float anchorX = dragging == 0 || dragging == 3 ? w.right : w.left;
        float anchorY = dragging == 0 || dragging == 1 ? w.bottom : w.top;
        x = Math.max(windowImageBounds.left, Math.min(x, windowImageBounds.right));
        y = Math.max(windowImageBounds.top, Math.min(y, windowImageBounds.bottom));
        // The smallest window side is two handle sizes, 48 dp, while the library's default minimum
        // crop window side is 42 dp.
        float width = Math.max(Math.abs(x - anchorX), handleSize * 2);
        float height = Math.max(Math.abs(y - anchorY), handleSize * 2);
        if (fixAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            if (width > height * ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = dragging == 0 || dragging == 3 ? anchorX - width : anchorX;
        float top = dragging == 0 || dragging == 1 ? anchorY - height : anchorY;
        w.set(left, top, left + width, top + height);
        w.intersect(windowImageBounds);
    }
}
