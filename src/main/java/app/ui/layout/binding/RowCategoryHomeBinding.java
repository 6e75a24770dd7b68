/*
 * Binds a category chip row. The two-entry id table lets mapBindings fill a three-slot array from
 * the row's root. The private constructor casts slot 1 to a FrameLayout and slot 2 to a TextView
 * for CategoryRowBinding. The dirty flag only marks a pending rebind: invalidateAll sets it at the
 * end of construction and executeBindings clears it.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Category chip binding. It has no variables, so executeBindings only clears the dirty flag.
 */
public class RowCategoryHomeBinding extends CategoryRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.categoryButton, 1);
        sViewsWithIds.put(R.id.categoryText, 2);
    }

    public RowCategoryHomeBinding(DataBindingComponent component, View root) {
        // Size 3 is two ids plus the root at slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private RowCategoryHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A missing id leaves its slot null and the field null. A view of another type fails the
        // cast here.
        super(component, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // Clears the row root's plain tag, then stores this binding under the data-binding key so
        // it can be found from the row view.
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
            this.dirtyFlags = 0;
        }
    }
}
