/*
 * Binds the content_home layout. The id table gives four views slots 1 to 4, and mapBindings fills
 * a five-slot array from the root. The private constructor keeps slots 2 to 4 as typed fields and
 * wraps slot 1 in a LayoutNoCreationsBinding, which maps that subtree again. The my-work screen
 * binding builds this one from an included view the same way. The dirty flag only marks a pending
 * rebind.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of content_home; the included layout_no_creations gets its own binding.
 */
public class ContentHomeBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /**
     * Nested binding whose root is the view in slot 1.
     */
    public final LayoutNoCreationsBinding emptyLayout;
    public final View progressView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView videoRecycler;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.progress_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.video_recycler, 4);
    }

    public ContentHomeBinding(DataBindingComponent component, View root) {
        // Size 5 is the root plus four ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private ContentHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Building it here runs a second mapBindings over the empty layout's subtree.
        this.emptyLayout = new LayoutNoCreationsBinding(component, (View) bindings[1]);
        this.progressView = (View) bindings[2];
        // These casts fail with ClassCastException if refresh_layout or video_recycler is of
        // another type in the layout.
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.videoRecycler = (RecyclerView) bindings[4];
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
