/*
 * Applies the app's bundled font, loaded through TypefaceCache, to every instance of this text
 * input.
 */
package com.zalneza.allvideoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.res2.TypefaceCache;

/**
 * An EditText in the app's font, the input twin of CustomTextView.
 */
@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {

    /**
     * Only the constructor used when inflating from a layout is declared, and it sets the font
     * right after the base setup.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceCache.loadTypeface("AVENIRLTSTD-MEDIUM.OTF", context));
    }
}
