/*
 * Exposes the preview screen's player view and progress view as final fields. The constructor sets
 * them after the base class has received the component, the root and the field count.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The views of the created video's preview.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    public final PlayerView playerView;
    /**
     * Typed as a plain View, so only View methods, such as changing visibility, can be used on it.
     */
    public final View progressBar;

    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView, View progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
}
