/*
 * An AppCompat text view that, when built from XML attributes, obtains the styled size, text and
 * colour attributes and sets a typeface loaded from the bundled OTF asset.
 */
package com.zalneza.allvideoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MetaFont extends AppCompatTextView {

	public static final int[] ATTRS = new int[]{
			android.R.attr.textSize,
			android.R.attr.text,
			android.R.attr.textColor,
	};

	public MetaFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray attributes = getContext().obtainStyledAttributes(attrs, ATTRS);

			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "AVENIRLTSTD-MEDIUM.OTF");

			setTypeface(typeface);

			// The TypedArray is recycled here and must not be read afterwards.
			attributes.recycle();
		}
	}
}
