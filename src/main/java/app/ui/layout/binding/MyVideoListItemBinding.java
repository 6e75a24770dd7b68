/*
 * Binds one row of the created-videos list. mapBindings fills a three-slot array from the row's
 * root. The private constructor passes the root as the container, slot 1 as the overlay and slot 2
 * as the thumbnail to MyVideoRowBinding. The dirty flag only marks a pending rebind, since there
 * are no variables.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of myvideolistitem.
 */
public class MyVideoListItemBinding extends app.ui.layout.binding.MyVideoRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
    }

    public MyVideoListItemBinding(DataBindingComponent component, View root) {
        // Size 3 is the row root plus the overlay and thumbnail ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private MyVideoListItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 must be an ImageView, while slots 0 and 1 are passed as plain views.
        super(component, root, 0, (View) bindings[0], (View) bindings[1], (ImageView) bindings[2]);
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
