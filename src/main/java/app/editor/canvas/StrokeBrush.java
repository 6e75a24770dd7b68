/*
 * Builds a blank ARGB_8888 bitmap of the requested size and two identical stroke paints whose
 * color, width and alpha are copied from the first entry of EditorState.frames. That list must
 * hold at least one frame before this constructor runs.
 */
package app.editor.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

public class StrokeBrush {

    public Bitmap bitmap;
    public Paint paint, outlinePaint;

    public StrokeBrush(Context context, int w, int h) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paint = new Paint();
        paint.setColor(EditorState.frames.get(0).getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(EditorState.frames.get(0).getStrokeWidth());
        // setAlpha after setColor replaces the alpha byte that setColor wrote, so the frame's own
        // alpha value wins.
        paint.setAlpha(EditorState.frames.get(0).getColorAlpha());

        outlinePaint = new Paint();
        outlinePaint.setColor(EditorState.frames.get(0).getColor());
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(EditorState.frames.get(0).getStrokeWidth());
        outlinePaint.setAlpha(EditorState.frames.get(0).getColorAlpha());
    }
}
