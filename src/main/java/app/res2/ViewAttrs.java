/*
 * Attribute id arrays in the form obtainStyledAttributes takes. With that call, each attribute's
 * position in an array is its index in the returned TypedArray, so reordering entries shifts every
 * later index.
 */
package app.res2;

public class ViewAttrs {
    public static final int[] listViewAttrs = {
            android.R.attr.fadingEdgeLength,
            android.R.attr.divider,
            android.R.attr.requiresFadingEdge,
            ThemeAttrs.dividerWidth
    };

    public static final int[] imageViewAttrs = {
            ThemeAttrs.image,
            ThemeAttrs.image_width,
            ThemeAttrs.image_height,
            ThemeAttrs.push_image,
            ThemeAttrs.push_deleteimage,
            ThemeAttrs.push_image_width,
            ThemeAttrs.push_image_height,
            ThemeAttrs.top,
            ThemeAttrs.left,
            ThemeAttrs.centerInParent
    };
}
