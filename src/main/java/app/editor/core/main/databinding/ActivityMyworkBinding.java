/*
 * Holds the views of the my-creations screen for data binding. These are the back button and the
 * binding of the included home content, both handed in by the generated subclass.
 */
package app.editor.core.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.ui.layout.binding.ContentHomeBinding;

/**
 * The views of the my-creations screen.
 */
public abstract class ActivityMyworkBinding extends ViewDataBinding {
    public final View backButton;
    public final ContentHomeBinding content;

    /**
     * The first three arguments go unchanged to ViewDataBinding.
     */
    public ActivityMyworkBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton, ContentHomeBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.content = content;
    }
}
