/*
 * Binds the video making screen. Six view ids get slots 1 to 6, and mapBindings fills a seven-slot
 * array once from the root. The private constructor hands the slots in order to the parent, typing
 * slot 2 as a RecyclerView and slot 4 as a PlayerView, and wrapping slot 5 in a
 * LayoutExportVideoBinding. That nested binding takes slot 5's view as its root, so its
 * progressContainer is that same view. Without variables, the dirty flag only marks a pending
 * rebind.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of activity_video_making; the included layout_export_video gets its own binding.
 */
public class ActivityVideoMakingBinding extends com.welrelor.videoplayer.kimemastervideoeditor.databinding.ActivityVideoMakingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Ids map to slots. Adding a view means adding an entry here, raising the size passed to
        // mapBindings and adding the index to the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.image_recycler_view, 2);
        sViewsWithIds.put(R.id.loading_bar, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.save_button, 6);
    }

    public ActivityVideoMakingBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private ActivityVideoMakingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Casts fail with ClassCastException if image_recycler_view or player_view changes type in
        // the layout.
        super(component, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (View) bindings[3], (PlayerView) bindings[4], new LayoutExportVideoBinding(component, (View) bindings[5]), (View) bindings[6]);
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
