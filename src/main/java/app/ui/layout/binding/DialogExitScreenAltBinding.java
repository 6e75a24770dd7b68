/*
 * Binds the exit dialog layout to the base class view fields. The static table gives each view id
 * an array slot, and the public constructor maps the root's tree into nine slots. The private
 * constructor casts each slot to its field type. With nothing bound, the flag methods only record
 * that a rebind was asked for and clear it when it runs.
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

public class DialogExitScreenAltBinding extends AbstractDialogExitScreenAltBinding {
    /**
     * Slot numbers set here decide which index each cast in the private constructor reads.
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

    public DialogExitScreenAltBinding(DataBindingComponent component, View root) {
        // Nine is the root slot plus the eight ids in the table; an added id would need a larger
        // count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private DialogExitScreenAltBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Worked example: btn_no was put at 4, so bindings[4] becomes noButton; btn_yes at 6
        // becomes yesButton; the root frame in slot 0 becomes rootLayout.
        super(component, root, 0, (CardView) bindings[4], (CardView) bindings[6], (ImageView) bindings[8], (FrameLayout) bindings[0], (CardView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        // rootLayout is already set by the super call above, so tagging must come after it.
        this.rootLayout.setTag("layout/dialog_exit_screen_0");
        // Tagging the root with this binding lets callers retrieve it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set inside the lock, but the rebind is requested outside it.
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
            // No expressions are evaluated; clearing the flag is the whole rebind, so
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
