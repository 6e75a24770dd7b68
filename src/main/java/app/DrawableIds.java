package app;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The drawable ids the code names here, each joined to the generated R entry of the same name.
 */
public final class DrawableIds {
}
