/*
 * Binds a video list row to the seven view fields of its base class. The static table numbers the
 * row's view ids, and the public constructor maps the row's tree into an array of that size. The
 * private constructor casts each slot and tags the root. The constructor then marks the binding
 * dirty, and since no values are bound, a rebind only clears that flag.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

public class RowVideoListBinding extends AbstractRowVideoListBinding {
    /**
     * Slots: image container 1, name text 2, thumbnail 3, the two badge images 4 and 5, name
     * layout 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageRelative, 1);
        sViewsWithIds.put(R.id.tv_video_name, 2);
        sViewsWithIds.put(R.id.video_list_thumb, 3);
        sViewsWithIds.put(R.id.ivBackNewHot, 4);
        sViewsWithIds.put(R.id.ivNew, 5);
        sViewsWithIds.put(R.id.layout_video_name, 6);
    }

    public RowVideoListBinding(DataBindingComponent component, View root) {
        // Seven is the relative root plus the six ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private RowVideoListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Worked example: tv_video_name was put at 2, so bindings[2] becomes tvVideoName;
        // video_list_thumb at 3 becomes videoListThumb; slot 0, the root, becomes rootLayout.
        super(component, root, 0, (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[2], (ImageView) bindings[3]);
        this.dirtyFlags = -1;
        // rootLayout is set by the super call above, so the tag can be applied here.
        this.rootLayout.setTag("layout/row_layout_video_list_0");
        // Storing the binding on the root lets code holding only the view get it back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and queues a rebind, after which executeBindings resets it to 0.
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
            // No expressions exist for this layout, so clearing the flag completes the rebind.
            this.dirtyFlags = 0;
        }
    }
}
