/*
 * Lays out a RecyclerView one full page at a time, using a PagerSnapHelper so scrolling settles on
 * a single item, and drives the short-video player in ActivityShortVideoVerticalPlayer.
 * pageListener must be a PlayerHolderListener: each callback casts it and uses its player, and
 * returns early while it is null. Every scroll records its delta in scrollOffset, and the sign of
 * that delta decides which index is passed to stopVideoAt when a page detaches. When scrolling
 * goes idle with a single child laid out, the snapped item's position is written to the player and
 * advancePage starts it.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.LyricalController.viewpager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.paging.callback.PagingCallback;
import app.video.listener.PlayerHolderListener;


public class ViewPagerLayoutManager extends LinearLayoutManager {

    public RecyclerView recyclerView;

    public PagingCallback pageListener;

    /**
     * Holds the last dx or dy passed to scrollHorizontallyBy or scrollVerticallyBy, for example
     * +40 or −40; only its sign is read.
     */
    public int scrollOffset;

    public PagerSnapHelper snapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Attaching the snap helper makes flings and drags settle on one item; its findSnapView is
        // what onScrollStateChanged reads.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // register the child attach listener on the view's listener list
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    public RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    if (pageListener == null) return;
                    // A child count of 1 means a single page is laid out, as on the first layout,
                    // so playback starts through advancePage with index 0.
                    if (getChildCount() == 1) {
                        PlayerHolderListener listener = (PlayerHolderListener) pageListener;
                        Log.e("ViewPagerActivity", "onInitComplete");
                        ActivityShortVideoVerticalPlayer.advancePage(listener.player, 0);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (pageListener == null) return;
                    // Example: after scrollVerticallyBy(40), scrollOffset is 40, so the detached
                    // page shows progressLayout and stopVideoAt gets 0; after
                    // scrollVerticallyBy(-40), it gets 1. A zero offset takes the first branch.
                    if (scrollOffset >= 0) {
                        getPosition(view);
                        PlayerHolderListener listener = (PlayerHolderListener) pageListener;
                        listener.player.progressLayout.setVisibility(View.VISIBLE);
                        ActivityShortVideoVerticalPlayer.stopVideoAt(listener.player, 0);
                    } else {
                        getPosition(view);
                        ActivityShortVideoVerticalPlayer.stopVideoAt(
                                ((PlayerHolderListener) pageListener).player,
                                1);
                    }
                }
            };

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollOffset = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollOffset = dy;
        // In horizontal orientation, vertical scrolls consume nothing and return 0, but the delta
        // has already been recorded above.
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            return 0;
        } else {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Once scrolling is idle, the snapped view's position becomes the activity's
                // position and playback starts, but only when getChildCount() returns 1.
                int position = getPosition(snapHelper.findSnapView(this));
                if (pageListener == null) return;
                if (getChildCount() == 1) {
                    PlayerHolderListener listener = (PlayerHolderListener) pageListener;
                    // The snapped position is stored on the player before advancePage is called
                    // with that same player.
                    listener.player.position = position;
                    ActivityShortVideoVerticalPlayer.advancePage(listener.player, 0);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                getPosition(snapHelper.findSnapView(this));
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                getPosition(snapHelper.findSnapView(this));
                break;
            default:
                break;
        }
    }
}
