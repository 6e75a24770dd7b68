/*
 * Gives the category screen direct references to its views, so the activity needs no lookups. The
 * ViewDataBinding base takes the binding component, the root and the local field count. Every
 * other argument is stored unchanged in a final field, so the references stay fixed for the
 * binding's whole life.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.layout.binding.RowLayoutCategoryListBinding;

/**
 * Views of the category screen: back, title, the four sort tabs with their indicators, the
 * loader and the included list.
 */
public abstract class ActivityCategoryWiseListOfVideoBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvCategoryName;
    /**
     * The four sort tabs; each one pairs with the indicator field of the same name below.
     */
    public final TextView tvRandom;
    public final TextView tvPopular;
    public final TextView tvNewest;
    public final TextView tvOldest;
    /**
     * The marks under the tabs that show which sort is selected, one for each tab above.
     */
    public final View randomIndicator;
    public final View popularIndicator;
    public final View newestIndicator;
    public final View oldestIndicator;
    /**
     * The loader view, held as a LinearLayout container so it can be shown or hidden as a whole.
     */
    public final LinearLayout progressLoader;
    /**
     * The binding of the included list layout; the list's own views are reached through it, not
     * through this class.
     */
    public final RowLayoutCategoryListBinding layoutList;

    /**
     * Arguments arrive in field order. Swapping two of the same type, such as two TextViews or two
     * indicator Views, would still compile but would bind the wrong views.
     */
    public ActivityCategoryWiseListOfVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvCategoryName, TextView tvRandom, TextView tvPopular, TextView tvNewest, TextView tvOldest, View randomIndicator, View popularIndicator, View newestIndicator, View oldestIndicator, LinearLayout progressLoader, RowLayoutCategoryListBinding layoutList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCategoryName = tvCategoryName;
        this.tvRandom = tvRandom;
        this.tvPopular = tvPopular;
        this.tvNewest = tvNewest;
        this.tvOldest = tvOldest;
        this.randomIndicator = randomIndicator;
        this.popularIndicator = popularIndicator;
        this.newestIndicator = newestIndicator;
        this.oldestIndicator = oldestIndicator;
        this.progressLoader = progressLoader;
        this.layoutList = layoutList;
    }
}
