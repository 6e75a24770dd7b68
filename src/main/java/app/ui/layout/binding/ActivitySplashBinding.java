/*
 * Attaches a binding with no views or variables to the splash layout's root. It skips mapBindings
 * entirely and keeps only the pending-rebind flag.
 */
package app.ui.layout.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Splash screen binding: the layout has no views to bind, so only the root is held.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public long dirtyFlags;

    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.dirtyFlags = -1;
        // Clears the root's plain tag, then stores this binding under the data-binding key so it
        // can be found from the root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Clearing the flag is all a rebind does here, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
