package com.etiennelawlor.discreteslider.library.utilities;

import android.content.Context;

/**
 * Stand-in for DisplayUtility of etiennelawlor's DiscreteSlider library (not served): converts
 * density-independent pixels to pixels for the given context's screen.
 */
public class DisplayUtility {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
