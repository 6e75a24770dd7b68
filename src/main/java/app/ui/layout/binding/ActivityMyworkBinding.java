/*
 * Binds the my-work screen. mapBindings fills a three-slot array from the root using the two-entry
 * id table. The private constructor passes slot 1 as a plain view and wraps slot 2 in its own
 * ContentHomeBinding before calling the parent. The dirty flag tracks only whether a rebind is
 * pending, since there are no variables.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of activity_mywork; the included content_home gets its own binding.
 */
public class ActivityMyworkBinding extends app.editor.core.main.databinding.ActivityMyworkBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.content_home, 2);
    }

    public ActivityMyworkBinding(DataBindingComponent component, View root) {
        // Size 3 covers the root at slot 0 plus the two ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private ActivityMyworkBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The ContentHomeBinding is built here, after the outer tree has been mapped, and it maps
        // its own subtree again starting from slot 2's view.
        super(component, root, 0, (View) bindings[1], new ContentHomeBinding(component, (View) bindings[2]));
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
            // True from construction until executeBindings runs.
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
