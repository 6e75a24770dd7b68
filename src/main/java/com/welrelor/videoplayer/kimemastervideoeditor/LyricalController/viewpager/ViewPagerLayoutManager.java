package com.welrelor.videoplayer.kimemastervideoeditor.LyricalController.viewpager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

import d.w.d.u;

import app.paging.callback.PagingCallback;
import app.video.listener.PlayerHolderListener;

import java.util.ArrayList;

/**
 * A LinearLayoutManager that snaps one item at a time and starts or releases the player in
 * ActivityShortVideoVerticalPlayer as children attach, detach and the scroll settles.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public RecyclerView recyclerView;

    public PagingCallback pageListener;

    /**
     * The last scroll delta passed in. On detach, its sign picks which player slot to release: 0
     * when it is zero or positive, 1 when it is negative.
     */
    public int scrollOffset;

    public u snapHelper = new u();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(orientation, false);
    }

    @Override
    public void t0(RecyclerView.t recycler, RecyclerView.x state) {
        super.t0(recycler, state);
    }

    @Override
    public void e0(RecyclerView view) {
        snapHelper.a(view);
        this.recyclerView = view;
        // register the child attach listener on the view's listener list
        if (view.H == null) {
            view.H = new ArrayList<>();
        }
        view.H.add(childAttachListener);
    }

    public RecyclerView.o childAttachListener =
            new RecyclerView.o() {
                @Override
                public void b(View view) {
                    // Every callback does nothing until pageListener is set. pageListener must be
                    // a PlayerHolderListener, otherwise the cast throws ClassCastException.
                    if (pageListener == null) return;
                    if (y() == 1) {
                        PlayerHolderListener listener = (PlayerHolderListener) pageListener;
                        Log.e("ViewPagerActivity", "onInitComplete");
                        ActivityShortVideoVerticalPlayer.playVideo(listener.activity, 0);
                    }
                }

                @Override
                public void a(View view) {
                    if (pageListener == null) return;
                    // A zero or positive delta also makes the page overlay visible before
                    // releasing slot 0.
                    if (scrollOffset >= 0) {
                        Q(view);
                        PlayerHolderListener listener = (PlayerHolderListener) pageListener;
                        listener.activity.pageOverlay.setVisibility(View.VISIBLE);
                        ActivityShortVideoVerticalPlayer.releaseVideo(listener.activity, 0);
                    } else {
                        Q(view);
                        ActivityShortVideoVerticalPlayer.releaseVideo(
                                ((PlayerHolderListener) pageListener).activity,
                                1);
                    }
                }
            };

    @Override
    public int K0(int dx, RecyclerView.t recycler, RecyclerView.x state) {
        // Record the delta so the detach handler can read its sign.
        this.scrollOffset = dx;
        return super.K0(dx, recycler, state);
    }

    @Override
    public int M0(int dy, RecyclerView.t recycler, RecyclerView.x state) {
        this.scrollOffset = dy;
        // In horizontal orientation this path consumes no scroll and returns 0.
        if (s_2 == RecyclerView.HORIZONTAL) {
            return 0;
        } else {
            return A1(dy, recycler, state);
        }
    }

    @Override
    public void A0(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Once scrolling is idle, the snapped view's position becomes the activity's
                // currentPosition and playback starts, but only when y() returns 1.
                int position = Q(snapHelper.c(this));
                if (pageListener == null) return;
                if (y() == 1) {
                    int lastPosition = I() - 1;
                    PlayerHolderListener listener = (PlayerHolderListener) pageListener;
                    ActivityShortVideoVerticalPlayer.playVideo(listener.activity, 0);
                    listener.activity.currentPosition = position;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // While dragging or settling, the snapped view is looked up but playback is left
                // unchanged.
                Q(snapHelper.c(this));
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                Q(snapHelper.c(this));
                break;
            default:
                break;
        }
    }
}
