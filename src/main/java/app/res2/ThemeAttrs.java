/*
 * Maps the attribute names the code reads to their generated R.attr ids. Each constant takes the
 * value of the R.attr field with the same name, so a renamed attribute must be renamed here too.
 */
package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The attribute ids the code names here, each joined to the generated R entry of the same name.
 */
public final class ThemeAttrs {
    public static final int dividerWidth = R.attr.dividerWidth;
    public static final int image = R.attr.image;
    public static final int image_width = R.attr.image_width;
    public static final int image_height = R.attr.image_height;
    /**
     * The push_ set repeats image, width and height under its own names and adds push_deleteimage.
     */
    public static final int push_image = R.attr.push_image;
    public static final int push_deleteimage = R.attr.push_deleteimage;
    public static final int push_image_width = R.attr.push_image_width;
    public static final int push_image_height = R.attr.push_image_height;
    /**
     * top, left and centerInParent are attribute ids here, not RelativeLayout rule constants.
     */
    public static final int top = R.attr.top;
    public static final int left = R.attr.left;
    public static final int centerInParent = R.attr.centerInParent;
}
