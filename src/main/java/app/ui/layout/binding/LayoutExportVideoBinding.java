/*
 * Binds the export progress overlay. mapBindings fills a three-slot array: the root at slot 0
 * becomes progressContainer, and slots 1 and 2 become the bar and the text. The video making
 * binding builds this from one of its own views, so progressContainer is that outer view, and
 * showing or hiding it shows or hides the whole overlay. The dirty flag only marks a pending
 * rebind.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of layout_export_video: the render progress overlay (its root), its bar and its percent text.
 */
public class LayoutExportVideoBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final View progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.progress_text, 2);
    }

    public LayoutExportVideoBinding(DataBindingComponent component, View root) {
        // Size 3 is the root plus the bar and text ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private LayoutExportVideoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Slot 0 is always the root passed in, so progressContainer is root itself.
        this.progressContainer = (View) bindings[0];
        // Fails with ClassCastException unless progress_bar is a ProgressBar and progress_text a
        // TextView.
        this.progressBar = (ProgressBar) bindings[1];
        this.progressText = (TextView) bindings[2];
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
