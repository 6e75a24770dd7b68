/*
 * Binds the category list layout by hand, in the pattern of generated data binding classes. The
 * static sViewsWithIds table gives four view ids the slots 1 to 4. mapBindings fills a five-slot
 * array from the root, and the private constructor casts each slot to its field. There are no
 * variables to bind, so dirtyFlags only marks that a bind is pending. invalidateAll, called last
 * in construction, sets that mark and asks for a rebind, and executeBindings clears it.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The category screen's list: the grid inside its pull-to-refresh, the no-data text and the
 * included no-internet view, which gets its own binding.
 */
public class RowLayoutCategoryListBinding extends ViewDataBinding {
    /**
     * The slot numbers here must match the indexes the private constructor casts; a slot that
     * changes here without changing there gives a ClassCastException or the wrong view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under the binding's own lock. It is 1 while a bind is pending and 0
     * once executeBindings has run.
     */
    public long dirtyFlags;
    public final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvVideos;
    public final TextView layoutNoData;
    public final LayoutNoInternetBinding layoutNoInternet;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.rvVideos, 2);
        sViewsWithIds.put(R.id.layoutNoData, 3);
        sViewsWithIds.put(R.id.layoutNoInternet, 4);
    }

    public RowLayoutCategoryListBinding(DataBindingComponent component, View root) {
        // Size 5 is four ids plus the root at slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private RowLayoutCategoryListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.rvVideos = (RecyclerView) bindings[2];
        this.layoutNoData = (TextView) bindings[3];
        // The include's root carries the include's id; its layout is bound on its own.
        this.layoutNoInternet = new LayoutNoInternetBinding(component, (View) bindings[4]);
        // It starts at -1 (all bits set), so the new binding counts as pending even before
        // invalidateAll replaces it with 1.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Tagging the root with this binding under the library's dataBinding id lets the binding
        // be looked up again from the view.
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
            // Only this binding's own flag is read here; the included layoutNoInternet binding is
            // not asked whether it has pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so clearing the flag is the whole bind.
            this.dirtyFlags = 0;
        }
    }
}
