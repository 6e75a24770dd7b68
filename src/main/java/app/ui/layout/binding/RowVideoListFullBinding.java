/*
 * Binds a full video list row to eight views of its base class and keeps the row's root itself.
 * The static table numbers the view ids, and the public constructor maps the row's tree into nine
 * slots once. The private constructor casts each slot into place, stores and tags the relative
 * root, and marks the binding dirty. A rebind only clears that flag, since nothing is bound.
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

public class RowVideoListFullBinding extends AbstractRowVideoListFullBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /**
     * Held here because the base class has no root field; it is the relative layout found in slot
     * 0.
     */
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 8 in put order: list container, image container, name text, thumbnail, two
        // badges, name layout, view-all container.
        sparseIntArray.put(R.id.cv_video_list, 1);
        sViewsWithIds.put(R.id.imageRelative, 2);
        sViewsWithIds.put(R.id.tv_video_name, 3);
        sViewsWithIds.put(R.id.video_list_thumb, 4);
        sViewsWithIds.put(R.id.ivBackNewHot, 5);
        sViewsWithIds.put(R.id.ivNew, 6);
        sViewsWithIds.put(R.id.layout_video_name, 7);
        sViewsWithIds.put(R.id.llViewALl, 8);
    }

    public RowVideoListFullBinding(DataBindingComponent component, View root) {
        // Nine slots are the root plus the eight ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private RowVideoListFullBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Worked example: llViewALl was put at 8, so bindings[8] becomes llViewAll; cv_video_list
        // at 1 becomes cvVideoList; ivNew at 6 becomes ivNew.
        super(component, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[3], (ImageView) bindings[4]);
        this.dirtyFlags = -1;
        // Slot 0 is not passed to the base class, so the root is cast and stored here after the
        // super call.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag("layout/row_layout_video_list_0");
        // Attaching the binding to the root view lets it be retrieved from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first rebind; executeBindings then resets the flag to 0.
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
            // Only the flag is reset, since this layout has no bound expressions.
            this.dirtyFlags = 0;
        }
    }
}
