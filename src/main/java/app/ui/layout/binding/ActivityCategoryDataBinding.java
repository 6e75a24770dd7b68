/*
 * Binds the category screen's layout. The static table gives twelve view ids their slots, and the
 * public constructor has mapBindings walk the root once to fill the array. The private constructor
 * then casts each slot to its view type for the parent, and wraps slot 12 in a
 * RowLayoutCategoryListBinding. There are no variables, so the dirty flag only marks a pending
 * rebind: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.databinding.ActivityCategoryWiseListOfVideoBinding;

/**
 * Category screen binding. The included list is bound from the view that carries the include's id.
 */
public class ActivityCategoryDataBinding extends ActivityCategoryWiseListOfVideoBinding {
    /**
     * Maps each view id to the slot that mapBindings fills for it. The static block fills it once,
     * and every construction reads it.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. It is read and written only under the instance lock.
     */
    public long dirtyFlags;

    static {
        // Slot numbers here must match the indices cast in the private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvCategoryName, 2);
        sViewsWithIds.put(R.id.tvRandom, 3);
        sViewsWithIds.put(R.id.tvPopular, 4);
        sViewsWithIds.put(R.id.tvNewest, 5);
        sViewsWithIds.put(R.id.tvOldest, 6);
        sViewsWithIds.put(R.id.randomIndicator, 7);
        sViewsWithIds.put(R.id.popularIndicator, 8);
        sViewsWithIds.put(R.id.newestIndicator, 9);
        sViewsWithIds.put(R.id.oldestIndicator, 10);
        sViewsWithIds.put(R.id.progressLoader, 11);
        sViewsWithIds.put(R.id.layoutList, 12);
    }

    public ActivityCategoryDataBinding(DataBindingComponent component, View root) {
        // Size 13 is twelve ids plus the root at slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds));
    }

    private ActivityCategoryDataBinding(DataBindingComponent component, View root, Object[] bindings) {
        // If an id isn't found in the tree, its slot stays null and the cast passes the null on to
        // the parent. A view of another type fails here with ClassCastException, so the layout's
        // view types must match these casts.
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (LinearLayout) bindings[11], new RowLayoutCategoryListBinding(component, (View) bindings[12]));
        // -1 sets every bit, and invalidateAll below replaces it with 1. Either way the flag is
        // nonzero from construction until the first executeBindings.
        this.dirtyFlags = -1;
        // Clears the root's plain tag, then stores this binding under the library's data-binding
        // key so it can be looked up from the root view.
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
