/*
 * Holds DrawableStickers in a list and draws them in list order, so later ones appear on top. A
 * single finger drags one: ACTION_DOWN hit-tests from the end of the list to find the topmost
 * sticker under the finger, ACTION_MOVE adds the finger's movement to that sticker's matrix, and
 * ACTION_UP or ACTION_CANCEL lets it go.
 */
package com.zalneza.allvideoeditor.ralterex.addtext;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ralterex.sticker.style.DrawableSticker;

import java.util.ArrayList;

/**
 * The stickers over the video: each is drawn where its matrix puts it, and a finger drags the
 * topmost sticker under it.
 */
public class StickerView extends View {
    /**
     * Told of the sticker view's changes; a holder may leave all of them.
     */
    public interface Callback {
    }

    public Callback callback;
    public final ArrayList<DrawableSticker> stickers = new ArrayList<DrawableSticker>();
    /**
     * The sticker being dragged; it is null between gestures and when a touch started on empty
     * space.
     */
    public DrawableSticker touched;
    /**
     * Last finger position, so each move adds only the change since the previous event.
     */
    public float lastX;
    public float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Adds the sticker at the middle of the view, moved down and right by offset.
     */
    public void addSticker(DrawableSticker sticker, int offset) {
        // setTranslate replaces any earlier transform; e.g. a 1080 px wide view and a 200 px wide
        // sticker give x = 440 + offset. Before layout the width and height are 0.
        sticker.matrix.setTranslate((getWidth() - sticker.bounds.width()) / 2f + offset,
                (getHeight() - sticker.bounds.height()) / 2f + offset);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                // The loop stops at the first hit from the top of the list.
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        touched = stickers.get(i);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false when nothing was hit leaves the gesture to views beneath, and no
                // move events come here.
                return touched != null;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    // postTranslate adds the movement in view coordinates, so the sticker follows
                    // the finger whatever its matrix already holds.
                    touched.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return touched != null;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                return true;
        }
        return false;
    }
}
