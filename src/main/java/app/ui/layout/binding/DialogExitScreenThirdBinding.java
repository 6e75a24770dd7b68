/*
 * Connects an exit dialog layout to the nine view fields of its base class. A static table numbers
 * the dialog's view ids, and mapping the root's tree once fills an array in that numbering. The
 * private constructor casts every slot into place, tags the root and queues a first rebind. Only a
 * dirty flag tracks pending work, because nothing is bound.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

public class DialogExitScreenThirdBinding extends AbstractDialogExitScreenThirdBinding {
    /**
     * Ids take slots 1 to 8 in the order put here; slot numbers, not put order, decide the
     * constructor's array reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.tv_alert, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_no, 4);
        sViewsWithIds.put(R.id.tv_no, 5);
        sViewsWithIds.put(R.id.btn_yes, 6);
        sViewsWithIds.put(R.id.tv_yes, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    public DialogExitScreenThirdBinding(DataBindingComponent component, View root) {
        // The slot count of 9 is the root plus eight table ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private DialogExitScreenThirdBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Example: tv_alert was put at 2, so bindings[2] is cast to TextView and stored as
        // alertText; layout_main at 1 becomes mainLayout.
        super(component, root, 0, (CardView) bindings[4], (CardView) bindings[6], (ImageView) bindings[8], (FrameLayout) bindings[0], (CardView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        // rootLayout was filled by the super call from slot 0, so it is non-null here.
        this.rootLayout.setTag("layout/dialog_exit_screen_0");
        // The binding is attached to its root view so it can be found from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Done under the lock, then requestRebind queues executeBindings.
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
            // With no bound values, executeBindings only clears the flag, which ends the pending
            // state.
            this.dirtyFlags = 0;
        }
    }
}
