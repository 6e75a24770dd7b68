package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The drawable ids the code names here, each joined to the generated R entry of the same name.
 */
public final class DrawableRes {
    public static final int ic_crop_23 = R.drawable.ic_crop_23;
    public static final int ic_crop_23_press = R.drawable.ic_crop_23_press;
    public static final int ic_crop_32 = R.drawable.ic_crop_32;
    public static final int ic_crop_32_press = R.drawable.ic_crop_32_press;
    public static final int ic_crop_34 = R.drawable.ic_crop_34;
    public static final int ic_crop_34_press = R.drawable.ic_crop_34_press;
    public static final int ic_crop_35 = R.drawable.ic_crop_35;
    public static final int ic_crop_35_press = R.drawable.ic_crop_35_press;
    public static final int ic_crop_45 = R.drawable.ic_crop_45;
    public static final int ic_crop_45_press = R.drawable.ic_crop_45_press;
    public static final int ic_crop_custom = R.drawable.ic_crop_custom;
    public static final int ic_crop_custom_press = R.drawable.ic_crop_custom_press;
    public static final int ic_crop_landscape = R.drawable.ic_crop_landscape;
    public static final int ic_crop_landscape_press = R.drawable.ic_crop_landscape_press;
    public static final int ic_crop_portrait = R.drawable.ic_crop_portrait;
    public static final int ic_crop_portrait_press = R.drawable.ic_crop_portrait_press;
    public static final int ic_crop_square = R.drawable.ic_crop_square;
    public static final int ic_crop_square_press = R.drawable.ic_crop_square_press;
    public static final int bg_round = R.drawable.bg_round;
    public static final int bg_round_press = R.drawable.bg_round_press;
    public static final int ic_playlist_play = R.drawable.ic_playlist_play;
    public static final int ic_playlist_pause = R.drawable.ic_playlist_pause;
    public static final int play2 = R.drawable.play2;
    public static final int pause2 = R.drawable.pause2;
    public static final int divider_1 = R.drawable.divider_1;
    public static final int divider_2 = R.drawable.divider_2;
    public static final int album_gridimage_frame = R.drawable.album_gridimage_frame;
    public static final int album_gridimage_frameselect = R.drawable.album_gridimage_frameselect;
}
