package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of layout_no_internet: the error view (its root) and its retry button.
 */
public class LayoutNoInternetBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final View errorContainer;
    public final View retryButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retry_button, 1);
    }

    public LayoutNoInternetBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private LayoutNoInternetBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.errorContainer = (View) bindings[0];
        this.retryButton = (View) bindings[1];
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
