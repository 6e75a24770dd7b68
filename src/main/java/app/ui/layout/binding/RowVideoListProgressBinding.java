/*
 * Binds a video list row that shows a progress animation to the views its superclass takes. A
 * static table numbers seven view ids. The public constructor maps the row's tree into eight
 * slots, and the private constructor casts each slot to the type the superclass expects. The
 * constructor then tags the root and marks the binding dirty; with no values bound, a rebind only
 * clears the flag.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

public class RowVideoListProgressBinding extends VideoRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageRelative, 1);
        // The progress view is slot 2 and is later cast to LottieAnimationView; the name text
        // moves to slot 7 in this layout.
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.video_list_thumb, 3);
        sViewsWithIds.put(R.id.ivBackNewHot, 4);
        sViewsWithIds.put(R.id.ivNew, 5);
        sViewsWithIds.put(R.id.layout_video_name, 6);
        sViewsWithIds.put(R.id.tv_video_name, 7);
    }

    public RowVideoListProgressBinding(DataBindingComponent component, View root) {
        // Eight slots: the root plus the seven ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private RowVideoListProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 is cast to LottieAnimationView and slot 1 to RelativeLayout; a layout whose view
        // at either id had another type would throw ClassCastException here.
        super(component, root, 0, (RelativeLayout) bindings[0], (RelativeLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (LottieAnimationView) bindings[2], (TextView) bindings[7], (ImageView) bindings[3]);
        this.dirtyFlags = -1;
        // rootLayout belongs to the superclass and is filled by the call above from slot 0.
        this.rootLayout.setTag("layout/row_layout_video_list_0");
        // Attaching the binding to the root view lets callers fetch it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested after the lock is released; executeBindings will reset the flag.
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
            // Nothing is bound, so clearing the flag is the full rebind.
            this.dirtyFlags = 0;
        }
    }
}
