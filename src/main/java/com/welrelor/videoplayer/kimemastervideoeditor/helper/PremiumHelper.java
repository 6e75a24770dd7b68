/*
 * Hands out one shared PremiumHelper, made on the first request, whose check gives false for every
 * context.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.helper;

import android.content.Context;

/**
 * The purchase check of the editor. No billing service is behind it, so nothing is ever bought:
 * the user is not premium, and the watermark and the ads stay.
 */
public class PremiumHelper {
    public static PremiumHelper instance;

    public static PremiumHelper getInstance() {
        if (instance == null)
            instance = new PremiumHelper();
        return instance;
    }

    public boolean isPremium(Context context) {
        // The context is ignored, so the answer is the same for every caller and every call.
        return false;
    }
}
