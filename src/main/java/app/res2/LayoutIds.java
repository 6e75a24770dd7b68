package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
    public static final int activity_audiojoiner = R.layout.activity_audiojoiner;
    public static final int activity_audiocompressor = R.layout.activity_audiocompressor;
    public static final int activity_mp3cutter = R.layout.activity_mp3cutter;
    public static final int mp3cutter_enterfilename_popup = R.layout.mp3cutter_enterfilename_popup;
    public static final int activity_elreto = R.layout.activity_elreto;
    public static final int activity_fenvitix = R.layout.activity_fenvitix;
}
