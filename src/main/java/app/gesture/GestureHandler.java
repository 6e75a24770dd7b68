package app.gesture;

/**
 * Receiver of the feedback of {@link VolumeBrightnessTouchListener}
 */
public interface GestureHandler {
}
