package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The drawable ids the code names here, each joined to the generated R entry of the same name.
 */
public final class DrawableRes {
    public static final int ic_playlist_play = R.drawable.ic_playlist_play;
    public static final int ic_playlist_pause = R.drawable.ic_playlist_pause;
    public static final int play2 = R.drawable.play2;
    public static final int pause2 = R.drawable.pause2;
    public static final int divider_1 = R.drawable.divider_1;
    public static final int divider_2 = R.drawable.divider_2;
    public static final int album_gridimage_frame = R.drawable.album_gridimage_frame;
    public static final int album_gridimage_frameselect = R.drawable.album_gridimage_frameselect;
}
