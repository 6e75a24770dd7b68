/*
 * Abstract holder for an image slot's three views. Subclasses map them from a layout and pass them
 * to the constructor, which stores them unchanged in final fields.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * One image slot of the template editor's list: the row, its picture and the mark of a slot still to fill.
 */
public abstract class ImageRowBinding extends ViewDataBinding {
    public final View container;
    public final ImageView image;
    public final View selectedMark;

    /**
     * Views are stored as given, and the local field count goes to ViewDataBinding.
     */
    public ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View container, ImageView image, View selectedMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.selectedMark = selectedMark;
    }
}
