/*
 * Keeps one reference, the row's linear root layout, which a subclass passes in after mapping the
 * view tree; it cannot change once set.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowVideoListRootBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public AbstractRowVideoListRootBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
