/*
 * Sets a typeface chosen by the framework textStyle attribute read from XML; each switch branch
 * loads the same OTF asset through TypefaceCache.
 */
package com.zalneza.allvideoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.res2.TypefaceCache;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attrs is dereferenced without a null check, so the view must be inflated from XML; an
        // absent textStyle yields the default 0 and takes the first case.
        int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);

        Typeface typeface;
        switch (textStyle) {

            case 0:
                typeface = TypefaceCache.loadTypeface("AVENIRLTSTD-MEDIUM.OTF", context);
                break;

            case 1:
                typeface = TypefaceCache.loadTypeface("AVENIRLTSTD-MEDIUM.OTF", context);
                break;

            default:
                typeface = TypefaceCache.loadTypeface("AVENIRLTSTD-MEDIUM.OTF", context);
        }

        setTypeface(typeface);
    }

}
