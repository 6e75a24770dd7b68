/*
 * Binds the template preview screen. The id table assigns eight views to slots 1 to 8, and
 * mapBindings fills a nine-slot array from the root. The private constructor casts the slots in
 * order for the parent, wrapping slot 4 in a LayoutNoInternetBinding. The slot numbers in the
 * static block and the indices in the super call must stay in step, because a swapped pair either
 * fails a cast or hands the parent the wrong view. The dirty flag only marks a pending rebind.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of activity_template_preview; the included layout_no_internet gets its own binding.
 */
public class ActivityTemplatePreviewBinding extends app.video.editor.base.databinding.ActivityTemplatePreviewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_button, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.loading_progress, 3);
        sViewsWithIds.put(R.id.no_internet_layout, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.share_button, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    public ActivityTemplatePreviewBinding(DataBindingComponent component, View root) {
        // Size 9 is the root at slot 0 plus eight ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private ActivityTemplatePreviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 5 must be a PlayerView and slot 8 a TextView. The other slots are passed as plain
        // views, so their layout types can change without touching this line.
        super(component, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], new LayoutNoInternetBinding(component, (View) bindings[4]), (PlayerView) bindings[5], (View) bindings[6], (View) bindings[7], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        // Stores this binding on the root under the data-binding key so it can be looked up from
        // the view.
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
