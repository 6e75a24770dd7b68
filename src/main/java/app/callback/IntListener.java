package app.callback;

/**
 * Interface definition for a listener that receives int values
 */

public interface IntListener {
    /**
     * Gets called with a new value
     *
     * @param progress The new value
     */
    void onValueChanged(int progress);
}
