package app.player.orientation;

/**
 * A callback for screen rotation.
 */
public interface OrientationCallback {

    /**
     * Called while auto-rotate is on.
     *
     * @param rotation 0 for portrait, 1 for landscape, -1 when unknown or unchanged.
     */
    void onRotationChanged(int rotation);
}
