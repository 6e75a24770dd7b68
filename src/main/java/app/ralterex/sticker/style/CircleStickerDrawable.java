/*
 * Draws a circle at circleX, circleY in canvas coordinates, then draws the drawable under the
 * sticker's own matrix.
 */
package app.ralterex.sticker.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Sticker drawable that draws a circle before its transformed content
 */
public class CircleStickerDrawable extends DrawableSticker {

    public float circleX;
    public float circleY;
    public float circleRadius = 10;

    public CircleStickerDrawable(Drawable drawable) {
        super(drawable);
    }

    public void drawCircleAndContent(Canvas canvas, Paint paint){
        canvas.drawCircle(circleX, circleY,circleRadius,paint);
        // save and restore keep the sticker matrix from affecting anything drawn on the canvas
        // after this call.
        canvas.save();
        canvas.concat(super.matrix);
        super.drawable.setBounds(super.bounds);
        super.drawable.draw(canvas);
        canvas.restore();
    }
}
