/*
 * Holds the views of one video list row: the relative root, an image container, the thumbnail, two
 * badge images and the name text inside its constraint layout. A subclass looks them up in the
 * inflated row, and then passes them through the constructor. The constructor gives the data
 * binding base its arguments first, and the fields cannot be reassigned later.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowVideoListBinding extends ViewDataBinding {
    public final LinearLayout imageRelative;
    public final ImageView ivBackNewHot;
    public final ImageView ivNew;
    public final ConstraintLayout layoutVideoName;
    public final RelativeLayout rootLayout;
    public final TextView tvVideoName;
    public final ImageView videoListThumb;

    /**
     * The parameter order differs from the field order, and three parameters are ImageView, so
     * callers must place ivBackNewHot, ivNew and videoListThumb by position.
     */
    public AbstractRowVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, LinearLayout imageRelative, ImageView ivBackNewHot, ImageView ivNew, ConstraintLayout layoutVideoName, TextView tvVideoName, ImageView videoListThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageRelative = imageRelative;
        this.ivBackNewHot = ivBackNewHot;
        this.ivNew = ivNew;
        this.layoutVideoName = layoutVideoName;
        this.tvVideoName = tvVideoName;
        this.videoListThumb = videoListThumb;
    }
}
