/*
 * Binds the image list row on top of ImageRowBinding. sViewsWithIds gives the image and the
 * selected mark the slots 1 and 2, and mapBindings fills a three-slot array from the root. The
 * private constructor passes the root, the image and the mark to the superclass. With no
 * variables, dirtyFlags only records a pending bind, which executeBindings clears.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of row_layout_image_list.
 */
public class RowLayoutImageListBinding extends app.ui.layout.binding.ImageRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.selected_mark, 2);
    }

    public RowLayoutImageListBinding(DataBindingComponent component, View root) {
        // There are three slots: the root at 0, plus the two ids from the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private RowLayoutImageListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[0], (ImageView) bindings[1], (View) bindings[2]);
        // The -1 is replaced by 1 in invalidateAll right after. hasPendingBindings stays true
        // until executeBindings sets the flag to 0.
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
