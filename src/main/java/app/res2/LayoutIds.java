package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
}
