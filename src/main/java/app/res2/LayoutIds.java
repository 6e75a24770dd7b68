package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
    public static final int videocropactivity = R.layout.videocropactivity;
    public static final int slicetoolactivity = R.layout.slicetoolactivity;
    public static final int gifpreviewactivity = R.layout.gifpreviewactivity;
    public static final int videotomp3activity = R.layout.videotomp3activity;
    public static final int videotomp3_fontlistitem = R.layout.videotomp3_fontlistitem;
    public static final int videosplitteractivity = R.layout.videosplitteractivity;
}
