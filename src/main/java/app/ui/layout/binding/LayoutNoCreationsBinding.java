/*
 * Binds the empty-state layout. mapBindings fills a two-slot array: slot 0, the root, becomes
 * emptyView, and slot 1 becomes goHomeButton. ContentHomeBinding builds this from one of its
 * views, so emptyView is that same view. The dirty flag marks a pending rebind and is cleared by
 * executeBindings.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of layout_no_creations: the empty view (its root) and its button home.
 */
public class LayoutNoCreationsBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final View emptyView;
    public final View goHomeButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.go_home_button, 1);
    }

    public LayoutNoCreationsBinding(DataBindingComponent component, View root) {
        // Size 2 is the root plus the one id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private LayoutNoCreationsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Slot 0 is the root itself, so toggling emptyView's visibility toggles the whole layout.
        this.emptyView = (View) bindings[0];
        // Kept as a plain view, so the button's layout type can change freely.
        this.goHomeButton = (View) bindings[1];
        this.dirtyFlags = -1;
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
