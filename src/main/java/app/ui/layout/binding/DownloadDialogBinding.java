/*
 * Attaches a binding to the download dialog's root without holding any of its views. The null id
 * table leaves mapBindings only the root slot, and the private constructor ignores the array. The
 * dirty flag marks a pending rebind from construction until executeBindings clears it.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of download_dialog. The preview screen looks its views up itself, so nothing is kept here.
 */
public class DownloadDialogBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Null gives no view other than the root a slot.
        sViewsWithIds = null;
    }

    public DownloadDialogBinding(DataBindingComponent component, View root) {
        // Size 1 is room for the root alone.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private DownloadDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.dirtyFlags = -1;
        // Lets the dialog's root view be mapped back to this binding.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
