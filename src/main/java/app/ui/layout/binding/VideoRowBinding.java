/*
 * Holds the views of a category grid row for subclasses that map them from the layout. The
 * constructor passes the component, root and local field count on to ViewDataBinding and stores
 * each view in a final field, so the fields are set once and never change.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of a category grid row: the root (the click target), the thumbnail in its RelativeLayout,
 * the loading animation, the title and the hot and new badges.
 */
public abstract class VideoRowBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout imageRelative;
    public final ImageView hotBadge;
    public final ImageView newBadge;
    public final ConstraintLayout layoutVideoName;
    public final LottieAnimationView progress;
    public final TextView title;
    public final ImageView thumbnail;

    /**
     * Subclasses must pass the views in this exact order. Two RelativeLayouts and three ImageViews
     * share types, so a swapped pair still compiles.
     */
    public VideoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RelativeLayout imageRelative, ImageView hotBadge, ImageView newBadge, ConstraintLayout layoutVideoName, LottieAnimationView progress, TextView title, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageRelative = imageRelative;
        this.hotBadge = hotBadge;
        this.newBadge = newBadge;
        this.layoutVideoName = layoutVideoName;
        this.progress = progress;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
