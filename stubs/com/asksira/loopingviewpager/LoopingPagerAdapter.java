package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Stand-in for LoopingPagerAdapter of the asksira LoopingViewPager library
 * (com.asksira.android:loopingviewpager, not served). A PagerAdapter over a list; when infinite it
 * adds a copy of the last item before the first and of the first after the last, so a pager can
 * wrap around. Subclasses inflate and bind one page per list position.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    private final ArrayList<T> itemList;
    private final boolean isInfinite;

    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    private int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    private boolean looping() {
        return isInfinite && getListCount() > 1;
    }

    /**
     * The list position shown at a pager position (pager 0 and count-1 are the wrap-around copies).
     */
    private int getListPosition(int position) {
        if (!looping()) {
            return position;
        }
        if (position == 0) {
            return getListCount() - 1;
        }
        if (position == getListCount() + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getCount() {
        return looping() ? getListCount() + 2 : getListCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        // Every page is inflated anew with view type 0, where the library reuses destroyed views
        // as convertView.
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
