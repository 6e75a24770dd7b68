/*
 * Abstract holder for a created-video row's three views. MyVideoListItemBinding maps them from the
 * row layout and passes them in, and they are stored unchanged in final fields.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * One created video of the my-creations grid: the row, its frame and an overlay.
 */
public abstract class MyVideoRowBinding extends ViewDataBinding {
    public final View container;
    public final View overlay;
    public final ImageView thumbnail;

    /**
     * container is the row's root as mapped by the subclass.
     */
    public MyVideoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View container, View overlay, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.overlay = overlay;
        this.thumbnail = thumbnail;
    }
}
