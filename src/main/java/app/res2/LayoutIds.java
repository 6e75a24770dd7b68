package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
    public static final int liststatusactivity = R.layout.liststatusactivity;
    public static final int videomyfragment = R.layout.videomyfragment;
    public static final int phototovideo_row_gridphoto = R.layout.phototovideo_row_gridphoto;
    public static final int zalnenia_videolistfragment = R.layout.zalnenia_videolistfragment;
    public static final int zalnenia_activity = R.layout.zalnenia_activity;
    public static final int zalnenia_addaudio = R.layout.zalnenia_addaudio;
}
