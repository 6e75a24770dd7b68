/*
 * Binds the no-internet layout. The id table maps two views to slots 1 and 2, and mapBindings
 * fills a three-slot array from the root. The private constructor keeps the root as rootLayout and
 * the other two as typed fields. The template preview binding builds this from one of its views,
 * so rootLayout is that view. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty flag under the instance lock.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The no-internet view (hidden until a load fails) and its retry button.
 */
public class LayoutNoInternetBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final FrameLayout rootLayout;
    public final LinearLayout noInternetView;
    public final Button btnRetry;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.noInternetView, 1);
        sViewsWithIds.put(R.id.btnRetry, 2);
    }

    public LayoutNoInternetBinding(DataBindingComponent component, View root) {
        // Size 3 is two ids plus the root at slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private LayoutNoInternetBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // The cast requires the layout's root to be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.noInternetView = (LinearLayout) bindings[1];
        // Slot 1 must be a LinearLayout and slot 2 a Button, or construction fails here.
        this.btnRetry = (Button) bindings[2];
        this.dirtyFlags = -1;
        // rootLayout is root, so its plain tag is cleared before the binding goes under the
        // data-binding key.
        this.rootLayout.setTag(null);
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
