/*
 * Holds fixed references to the template editor's back and save buttons, photo list, loading view,
 * player and the included export progress layout. All of them are set once in the constructor,
 * after the root is passed up to ViewDataBinding.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.layout.binding.LayoutExportVideoBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The views of the template editor.
 */
public abstract class ActivityVideoMakingBinding extends ViewDataBinding {
    public final View backButton;
    public final RecyclerView imageRecyclerView;
    public final View loadingBar;
    public final PlayerView playerView;
    /**
     * The binding of the included export layout; its views are reached through this nested
     * binding.
     */
    public final LayoutExportVideoBinding progressLayout;
    public final View saveButton;

    /**
     * Every argument after the local field count is stored as given, in field order.
     */
    public ActivityVideoMakingBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton, RecyclerView imageRecyclerView, View loadingBar, PlayerView playerView, LayoutExportVideoBinding progressLayout, View saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageRecyclerView = imageRecyclerView;
        this.loadingBar = loadingBar;
        this.playerView = playerView;
        this.progressLayout = progressLayout;
        this.saveButton = saveButton;
    }
}
