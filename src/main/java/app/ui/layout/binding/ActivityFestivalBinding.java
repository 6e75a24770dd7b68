/*
 * Binds the home screen layout. The static table maps five view ids to slots 1 to 5, and the
 * public constructor has mapBindings fill a six-slot array from the root. The private constructor
 * casts each slot into a public final field, and the root itself comes from slot 0. With no
 * variables to bind, the dirty flag only marks a pending rebind: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Home screen binding: the pager of tiles, the three entries and the banner container.
 */
public class ActivityFestivalBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /**
     * The root view from slot 0. The cast below requires the layout's root to be a LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final ViewPager bannerPager;
    public final TextView myWork;
    public final TextView hdPlayer;
    public final TextView videoTools;
    public final LinearLayout banner;

    static {
        // Slot numbers here must match the indices cast in the private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bannerPager, 1);
        sViewsWithIds.put(R.id.tvMyWork, 2);
        sViewsWithIds.put(R.id.tvHdPlayer, 3);
        sViewsWithIds.put(R.id.tvVideoTools, 4);
        sViewsWithIds.put(R.id.banner, 5);
    }

    public ActivityFestivalBinding(DataBindingComponent component, View root) {
        // Size 6 is five ids plus the root at slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ActivityFestivalBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 1 must be a ViewPager, slots 2 to 4 TextViews and slot 5 a LinearLayout, or
        // construction fails with ClassCastException.
        this.bannerPager = (ViewPager) bindings[1];
        this.myWork = (TextView) bindings[2];
        this.hdPlayer = (TextView) bindings[3];
        this.videoTools = (TextView) bindings[4];
        this.banner = (LinearLayout) bindings[5];
        // -1 sets every bit, and invalidateAll below replaces it with 1. The flag stays nonzero
        // until executeBindings first runs.
        this.dirtyFlags = -1;
        // rootLayout is root itself, so this clears the root's plain tag before the binding is
        // stored under the data-binding key.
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
