/*
 * Holds the pause and play image views of a playback control layout; a subclass finds both in the
 * inflated view tree and passes them in once, and they stay fixed afterwards.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCustomControlsDownloadBinding extends ViewDataBinding {
    public final ImageView pauseButton;
    public final ImageView playButton;

    public AbstractCustomControlsDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pauseButton, ImageView playButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseButton = pauseButton;
        this.playButton = playButton;
    }
}
