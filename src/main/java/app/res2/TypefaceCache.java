/*
 * Loads typefaces from app assets and keeps each in a static map keyed by its asset path, so later
 * calls for that path reuse one Typeface.
 */
package app.res2;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    public static HashMap<String, Typeface> typefaces = new HashMap<>();

    public static Typeface loadTypeface(String assetFontPath, Context context) {
        Typeface typeface = typefaces.get(assetFontPath);
        // A failed load is neither cached nor reported: the call returns null, and the next call
        // for that path tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetFontPath);
                typefaces.put(assetFontPath, typeface);
            } catch (Exception ignored) {
            }
        }

        return typeface;
    }
}
