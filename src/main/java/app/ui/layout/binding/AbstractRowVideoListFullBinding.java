/*
 * Stores the views of a full video list row: an outer list container, the image container and
 * thumbnail, two badge images, the name text in its constraint layout and a view-all container. It
 * keeps no root field of its own. A subclass passes all eight views once, after the data binding
 * base is built.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowVideoListFullBinding extends ViewDataBinding {
    public final LinearLayout cvVideoList;
    public final LinearLayout imageRelative;
    public final ImageView ivBackNewHot;
    public final ImageView ivNew;
    public final ConstraintLayout layoutVideoName;
    public final LinearLayout llViewAll;
    public final TextView tvVideoName;
    public final ImageView videoListThumb;

    /**
     * Three parameters are LinearLayout and three are ImageView, so each must be passed in its
     * exact position; a swap compiles and binds the wrong view.
     */
    public AbstractRowVideoListFullBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cvVideoList, LinearLayout imageRelative, ImageView ivBackNewHot, ImageView ivNew, ConstraintLayout layoutVideoName, LinearLayout llViewAll, TextView tvVideoName, ImageView videoListThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvVideoList = cvVideoList;
        this.imageRelative = imageRelative;
        this.ivBackNewHot = ivBackNewHot;
        this.ivNew = ivNew;
        this.layoutVideoName = layoutVideoName;
        this.llViewAll = llViewAll;
        this.tvVideoName = tvVideoName;
        this.videoListThumb = videoListThumb;
    }
}
