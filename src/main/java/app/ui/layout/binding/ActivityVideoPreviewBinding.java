/*
 * Binds the video preview screen. Slot 1 holds the player view and slot 2 the progress bar;
 * mapBindings finds both in one pass over the root, and they go to the parent in that order.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the instance
 * lock. With no variables, the flag only tells whether a rebind is still pending.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * Binding of activity_video_preview. Its buttons call handleClick through android:onClick.
 */
public class ActivityVideoPreviewBinding extends com.welrelor.videoplayer.kimemastervideoeditor.databinding.ActivityVideoPreviewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public ActivityVideoPreviewBinding(DataBindingComponent component, View root) {
        // Size 3 covers the root at slot 0 and the two ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private ActivityVideoPreviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 must be a PlayerView, while slot 2 is passed as a plain view, so only the
        // player's type is checked here.
        super(component, root, 0, (PlayerView) bindings[1], (View) bindings[2]);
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
