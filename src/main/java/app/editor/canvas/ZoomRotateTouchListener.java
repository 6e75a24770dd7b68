package app.editor.canvas;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Pans with one finger, and scales and rotates with two, writing the result into the ImageView's
 * matrix on every event.
 */
public class ZoomRotateTouchListener implements View.OnTouchListener {

    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();

    // We can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    public int mode = NONE;

    // Remember some things for zooming
    public PointF downPoint = new PointF();
    public PointF midPoint = new PointF();
    public float startSpread = 1f;

    public float rotation = 0.0f;
    public float[] lastPoints = null;   // finger positions at the start of a two-finger gesture
    public float baseAngle = 0.0f;      // used to calculate rotation


    /**
     * Determine the space between the first two fingers
     */
    public final float spacing(MotionEvent event) {
        // Uses pointers 0 and 1, so the event needs at least two pointers; fingers at (0,0) and
        // (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the angle in degrees of the line between the first two fingers
     */
    public final float angle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        // The result runs from -180 to 180 degrees; dx 0 and dy 10 give 90.
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener must be attached to an ImageView, or this cast throws.
        ImageView view = (ImageView) v;
        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Start the picture move
            case MotionEvent.ACTION_DOWN:
                // Every move rebuilds from this snapshot, so offsets are measured from the down
                // point rather than added up per event.
                savedMatrix.set(matrix);
                downPoint.set(event.getX(), event.getY());
                mode = DRAG;
                lastPoints = null;
                break;

            // Start the picture zooming and rotation
            case MotionEvent.ACTION_POINTER_DOWN:

                // Only a spread above 10 px enters ZOOM, which keeps the later scale division away
                // from near-zero spreads; startSpread is assigned either way.
                if ((startSpread = spacing(event)) > 10f) {
                    try {
                        savedMatrix.set(matrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        mode = ZOOM;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Rotation is measured against baseAngle, which is recorded even when the spread
                // was too small to zoom.
                lastPoints = new float[4];
                lastPoints[0] = event.getX(0);
                lastPoints[1] = event.getX(1);
                lastPoints[2] = event.getY(0);
                lastPoints[3] = event.getY(1);
                baseAngle = angle(event);
                break;

            // If there are two touches and the touch pointers are moving both, then image should rotate.
            case MotionEvent.ACTION_MOVE:
                // ============================= PAN ============================
                if (mode == DRAG || !(mode == ZOOM)) {
                    // Every mode except ZOOM pans, including NONE after a finger lifts.
                    matrix.set(savedMatrix);

                    // Translate the picture
                    matrix.postTranslate(
                            event.getX() - downPoint.x,
                            event.getY() - downPoint.y);
                } else {
                    try {

                        // ============================= ZOOM ============================
                        float newSpread = spacing(event);
                        if (newSpread > 10f) {
                            try {
                                matrix.set(savedMatrix);
                                // A start spread of 100 and a current one of 150 give scale 1.5
                                // around the midpoint.
                                float scale = (newSpread / startSpread);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // ============================= ROTATE ============================
                        if (lastPoints != null && event.getPointerCount() == 2) {
                            try {
                                rotation = angle(event);
                                float deltaAngle = rotation - baseAngle;
                                float[] values = new float[9];
                                matrix.getValues(values);
                                float tx = values[2];
                                float ty = values[5];
                                float sx = values[0];
                                // The pivot is the matrix translation plus half the view size
                                // times the x scale, used for both axes; tx 20, sx 2 and width 400
                                // give x 420.
                                float xc = (view.getWidth() / 2) * sx;
                                float yc = (view.getHeight() / 2) * sx;
                                matrix.postRotate(deltaAngle, tx + xc, ty + yc);
                                // Leaves the switch so the pan below does not overwrite the zoom
                                // and rotation.
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Without a completed rotation the picture is only moved
                    matrix.set(savedMatrix);
                    matrix.postTranslate(
                            event.getX() - downPoint.x,
                            event.getY() - downPoint.y);
                }
                break;

            // When finger is raised
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the zoom and rotation; a finger left down pans on from
                // the picture as it is now and from where that finger is.
                mode = NONE;
                lastPoints = null;
                if (event.getPointerCount() > 1) {
                    int kept = event.getActionIndex() == 0 ? 1 : 0;
                    savedMatrix.set(matrix);
                    downPoint.set(event.getX(kept), event.getY(kept));
                }
                break;
        }

        // Applied on every event, including actions not handled above; returning true keeps the
        // rest of the gesture coming here.
        view.setImageMatrix(matrix);
        return true; // indicate event was handled
    }
}
