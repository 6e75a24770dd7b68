/*
 * Draws a drawable through a transform matrix and tests whether view points fall on it. The bounds
 * are fixed at the drawable's intrinsic size when the sticker is created. Moving, scaling or
 * rotating the sticker is done only by changing matrix, which both draw and contains read.
 */
package app.ralterex.sticker.style;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker on the sticker view: its drawable at its own size, placed by matrix.
 */
public class DrawableSticker {
    /**
     * Starts as the identity, so a new sticker draws at the view's top-left corner at its own
     * size.
     */
    public Matrix matrix = new Matrix();
    public Drawable drawable;
    public Rect bounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // A drawable with no intrinsic size reports -1, which gives an empty rect that contains no
        // point.
        this.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public void draw(Canvas canvas) {
        // save and restore keep the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Whether the point of the view falls on the sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, for example when it scales by 0, invert returns false
        // and leaves inverse as the identity, so the test then runs on the raw point.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Mapping the point into the drawable's own space lets an axis-aligned rect test cover
        // rotated or scaled stickers. The int cast truncates toward zero.
        return bounds.contains((int) point[0], (int) point[1]);
    }
}
