/*
 * Maps drawable names to their generated R ids. Each constant takes the value of the R.drawable
 * field with the same name, so renaming a resource means renaming it here too. The icons fall into
 * a brightness set, two seek icons and a volume set.
 */
package app;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The drawable ids the code names here, each joined to the generated R entry of the same name.
 */
public final class DrawableIds {
    /**
     * Seven brightness icons numbered 1 to 7, kept in number order so a level can be matched to
     * its icon by name.
     */
    public static final int ic_brightness_1_white_36dp = R.drawable.ic_brightness_1_white_36dp;
    public static final int ic_brightness_2_white_36dp = R.drawable.ic_brightness_2_white_36dp;
    public static final int ic_brightness_3_white_36dp = R.drawable.ic_brightness_3_white_36dp;
    public static final int ic_brightness_4_white_36dp = R.drawable.ic_brightness_4_white_36dp;
    public static final int ic_brightness_5_white_36dp = R.drawable.ic_brightness_5_white_36dp;
    public static final int ic_brightness_6_white_36dp = R.drawable.ic_brightness_6_white_36dp;
    public static final int ic_brightness_7_white_36dp = R.drawable.ic_brightness_7_white_36dp;
    /**
     * Seek icons for forward and rewind, followed by volume icons for up, down and mute.
     */
    public static final int ic_fast_forward_white_36dp = R.drawable.ic_fast_forward_white_36dp;
    public static final int ic_fast_rewind_white_36dp = R.drawable.ic_fast_rewind_white_36dp;
    public static final int ic_volume_up_white_36dp = R.drawable.ic_volume_up_white_36dp;
    public static final int ic_volume_down_white_36dp = R.drawable.ic_volume_down_white_36dp;
    public static final int ic_volume_mute_white_36dp = R.drawable.ic_volume_mute_white_36dp;
}
