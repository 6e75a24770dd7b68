/*
 * Maps the one theme attribute the code reads to its generated R id, so callers need not import R.
 */
package app;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The attribute ids the code names here, each joined to the generated R entry of the same name.
 */
public final class AttrIds {
    public static final int colorAccent = R.attr.colorAccent;
}
