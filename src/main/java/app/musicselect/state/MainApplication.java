package app.musicselect.state;

import android.app.Application;

/**
 * Application subclass with no lifecycle code, only a static method.
 */
public class MainApplication extends Application {
    public static int defaultValue() {
        throw null;
    }
}
