package app.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoActivity;

import app.video.listener.AdapterNotifyCallback;
import app.video.listener.ShortVideoSetupCallback.ShortVideoScrollOwner;

/**
 * Fetches the next batch of videos once the last visible item comes within visibleThreshold items
 * of the end. A subclass must also be a ShortVideoScrollOwner, or the cast in onScrolled throws
 * ClassCastException.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int STARTING_PAGE = 0;
    public int visibleThreshold = 5, currentPage = 0, previousTotal = 0;
    /**
     * Starts true, so nothing is fetched until the item count first grows past previousTotal.
     */
    public boolean loading = true;
    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            // last visible position of each span, taking reverse layout into account
            int[] lastVisibleItemPositions = manager.findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItem = getLastVisibleItem(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first.
            // Any other manager leaves lastVisibleItem at 0.
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        /**
         * The list shrank, so the paging state is reset
         */
        if (totalItemCount < previousTotal) {
            this.currentPage = this.STARTING_PAGE;
            this.previousTotal = totalItemCount;
            // Only an empty list turns loading back on, so that its next growth counts as a
            // finished load.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        /**
         * While loading, a grown item count means the previous load has finished.
         */
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        /**
         * If it isn’t currently loading, we check to see if we have breached
         * the visibleThreshold and need to load more data.
         * The threshold reflects how many total columns there are too.
         */
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            currentPage++;
            // Read here rather than in the constructor, so the owner must be set before the first
            // fetch fires.
            ShortVideoActivity activity = ((ShortVideoScrollOwner) this).owner.activity;
            try {
                Constant.fetchVideos(new AdapterNotifyCallback(activity), activity.activity);
            } catch (Exception e) {
                // A failed fetch is only logged. loading still becomes true, so no retry happens
                // until the item count changes.
                e.printStackTrace();
            }
            // Set after the call so later scroll events don't start a second request.
            loading = true;
        }
    }

    // method for getting the maximum value
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Returns the largest position, and 0 for an empty array. For example, {12, 14, 13} gives
        // 14.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }
}
