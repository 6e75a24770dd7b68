/*
 * Binds the playback control layout to its fields. The static table assigns each view id an array
 * slot, and the public constructor maps the root's view tree into that array once. The private
 * constructor then casts the slots into the play and pause fields and the root layout. No values
 * are bound, so a rebind only clears the dirty flag.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

public class CustomControlsDownloadBinding extends AbstractCustomControlsDownloadBinding {
    /**
     * exo_play takes slot 1 and exo_pause slot 2; the private constructor reads the array by these
     * numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; every read and write in the overrides holds this object's
     * lock.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.exo_play, 1);
        sViewsWithIds.put(R.id.exo_pause, 2);
    }

    public CustomControlsDownloadBinding(DataBindingComponent component, View root) {
        // Size 3 covers the root plus the two ids in the table; each id added to the table needs
        // this count raised.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here, indexed as in sViewsWithIds (0 is the root).
    private CustomControlsDownloadBinding(DataBindingComponent component, View root, Object[] bindings) {
        // pauseButton reads slot 2 and playButton slot 1, as the table set them; zero local fields
        // means nothing is observed.
        super(component, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag("layout/custom_controls_download_0");
        // Storing this binding on the root view lets it be fetched from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which resets the flag to 0 so
        // hasPendingBindings turns false.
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
