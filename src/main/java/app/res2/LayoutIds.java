package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
    public static final int slowmotionvideoactivity = R.layout.slowmotionvideoactivity;
    public static final int fastmotionvideoactivity = R.layout.fastmotionvideoactivity;
    public static final int videomuteactivity = R.layout.videomuteactivity;
    public static final int videoreverseactivity = R.layout.videoreverseactivity;
    public static final int videocompressor = R.layout.videocompressor;
    public static final int videoconverteractivity = R.layout.videoconverteractivity;
    public static final int belrotec_row_list = R.layout.belrotec_row_list;
}
