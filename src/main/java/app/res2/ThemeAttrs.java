package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The attribute ids the code names here, each joined to the generated R entry of the same name.
 */
public final class ThemeAttrs {
}
