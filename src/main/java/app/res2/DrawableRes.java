/*
 * Maps each drawable the code names to its generated R id, so other packages can refer to these
 * images through one class. Each constant takes the value of the R.drawable field with the same
 * name, so renaming a resource means renaming it here too. Many images come in pairs: a normal one
 * next to a _press, select or other second-state variant, so both ids of a control sit side by
 * side.
 */
package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The drawable ids the code names here, each joined to the generated R entry of the same name.
 */
public final class DrawableRes {
    /**
     * Crop ratio icons, each followed by its pressed form. The two ids of one ratio differ only by
     * the _press suffix.
     */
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
    /**
     * Round background and its pressed form.
     */
    public static final int bg_round = R.drawable.bg_round;
    public static final int bg_round_press = R.drawable.bg_round_press;
    /**
     * Play and pause icons in two styles.
     */
    public static final int ic_playlist_play = R.drawable.ic_playlist_play;
    public static final int ic_playlist_pause = R.drawable.ic_playlist_pause;
    public static final int play2 = R.drawable.play2;
    public static final int pause2 = R.drawable.pause2;
    /**
     * Two divider drawables.
     */
    public static final int divider_1 = R.drawable.divider_1;
    public static final int divider_2 = R.drawable.divider_2;
    /**
     * Grid frame, plain and selected, followed by two selection images.
     */
    public static final int album_gridimage_frame = R.drawable.album_gridimage_frame;
    public static final int album_gridimage_frameselect = R.drawable.album_gridimage_frameselect;
    public static final int select_image2 = R.drawable.select_image2;
    public static final int selectframe = R.drawable.selectframe;
    /**
     * Frames numbered 2 to 12; there is no frame_1 among these constants.
     */
    public static final int frame_2 = R.drawable.frame_2;
    public static final int frame_3 = R.drawable.frame_3;
    public static final int frame_4 = R.drawable.frame_4;
    public static final int frame_5 = R.drawable.frame_5;
    public static final int frame_6 = R.drawable.frame_6;
    public static final int frame_7 = R.drawable.frame_7;
    public static final int frame_8 = R.drawable.frame_8;
    public static final int frame_9 = R.drawable.frame_9;
    public static final int frame_10 = R.drawable.frame_10;
    public static final int frame_11 = R.drawable.frame_11;
    public static final int frame_12 = R.drawable.frame_12;
    /**
     * Sticker icons a to j.
     */
    public static final int sticker_icon_a = R.drawable.sticker_icon_a;
    public static final int sticker_icon_b = R.drawable.sticker_icon_b;
    public static final int sticker_icon_c = R.drawable.sticker_icon_c;
    public static final int sticker_icon_d = R.drawable.sticker_icon_d;
    public static final int sticker_icon_e = R.drawable.sticker_icon_e;
    public static final int sticker_icon_f = R.drawable.sticker_icon_f;
    public static final int sticker_icon_g = R.drawable.sticker_icon_g;
    public static final int sticker_icon_h = R.drawable.sticker_icon_h;
    public static final int sticker_icon_i = R.drawable.sticker_icon_i;
    public static final int sticker_icon_j = R.drawable.sticker_icon_j;
    /**
     * Text editing buttons for the keyboard, font style, font colour and adjustment.
     */
    public static final int btn_keyboard = R.drawable.btn_keyboard;
    public static final int btn_font_style = R.drawable.btn_font_style;
    public static final int btn_font_color = R.drawable.btn_font_color;
    public static final int btn_font_adjust = R.drawable.btn_font_adjust;
}
