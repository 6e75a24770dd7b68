package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
    public static final int native_ad_mopup = R.layout.native_ad_mopup;
    public static final int native_ad_fan_list_item = R.layout.native_ad_fan_list_item;
}
