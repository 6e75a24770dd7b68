/*
 * Holds the play-my-video layout's root and nothing else. With a null id table, mapBindings
 * records only the root. The binding's lifecycle reduces to a pending flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_play_my_video. No screen looks up its views.
 */
public class ActivityPlayMyVideoBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Null means no view besides the root gets a slot.
        sViewsWithIds = null;
    }

    public ActivityPlayMyVideoBinding(DataBindingComponent component, View root) {
        // Size 1 leaves room only for the root at slot 0. The private constructor never reads the
        // array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private ActivityPlayMyVideoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.dirtyFlags = -1;
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules a pending-bindings pass, which calls executeBindings and clears
        // the flag.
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
