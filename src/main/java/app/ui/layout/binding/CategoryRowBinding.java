/*
 * Abstract holder for a category chip's two views. Subclasses map the views from a layout and pass
 * them in, and this class only stores them in final fields alongside the parent's state.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a lyrical category chip: the button whose background the adapter sets, and its text.
 */
public abstract class CategoryRowBinding extends ViewDataBinding {
    public final FrameLayout categoryButton;
    public final TextView categoryText;

    /**
     * The local field count goes straight to ViewDataBinding. The views are stored as given, with
     * no null check.
     */
    public CategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout categoryButton, TextView categoryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryButton = categoryButton;
        this.categoryText = categoryText;
    }
}
