package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The drawable ids the code names here, each joined to the generated R entry of the same name.
 */
public final class DrawableRes {
    public static final int ic_playlist_play = R.drawable.ic_playlist_play;
    public static final int ic_playlist_pause = R.drawable.ic_playlist_pause;
}
