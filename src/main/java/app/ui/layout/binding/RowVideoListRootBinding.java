/*
 * Binds a row layout whose only referenced view is its linear root. It has no id table, so mapping
 * the tree into a single slot yields just the root, which goes straight to the base class. The
 * binding tags the root and then marks itself dirty, and a rebind only clears that flag.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowVideoListRootBinding extends AbstractRowVideoListRootBinding {
    public long dirtyFlags;

    public RowVideoListRootBinding(DataBindingComponent component, View root) {
        // A null id table and a size of 1 leave slot 0 as the only entry, so no child view is
        // looked up.
        super(component, root, 0, (LinearLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag("layout/row_layout_video_list_0");
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and queues a rebind; executeBindings later resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
