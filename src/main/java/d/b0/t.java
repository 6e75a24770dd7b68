package d.b0;

import android.content.Context;

/**
 * Small static helpers shared across the app.
 */
public class t {

    /**
     * Returns the reference, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T u(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Converts dp to pixels with the context's display density.
     */
    public static int P(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
