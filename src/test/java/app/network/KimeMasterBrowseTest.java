/*
 * Browses the video catalogue served by the local ContentServer. The home list reloads and pages
 * to its end, and a category screen lists its videos and opens the template preview for a tapped
 * row. The test reads the activities' public fields through waitFor, which alternates real sleeps
 * with main-looper idling. That lets replies from background threads arrive and the UI work they
 * post run. scrollToTheEnd pages the way a user would, scrolling to the last row until the
 * supplied condition says no pages remain.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

import contentserver.ContentServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KimeMasterBrowseTest {

    @Test
    public void latestPagesToTheEndAndACategoryShowsItsVideosAndOpensThePreview() throws Exception {
        NativeGraphics.ready();
        ContentServer.start();
        KimeMasterActivity home = Robolectric.buildActivity(KimeMasterActivity.class).setup().get();
        waitFor(() -> home.categories.size() > 0 && home.videoAdapter != null);
        // The sample data has 14 videos in 4 categories with videos (6 a page).
        assertEquals(4, home.categoryList.getAdapter().getItemCount());
        // Pull to refresh (under Robolectric the pull's animation never calls the listener), then
        // scroll before the reload answers.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, so it is opened by reflection; a SwipeRefreshLayout that renames
        // it fails the lookup above with NoSuchFieldException.
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(home.swipeRefreshLayout)).onRefresh();
        // The scroll runs before waitFor, so the list is moved while the reload is still
        // outstanding.
        home.videoList.scrollBy(0, 2000);
        waitFor(() -> home.videos.size() > 0);
        scrollToTheEnd(home.videoList, home.progressBar, () -> !home.hasMorePages);
        assertEquals(14, home.videos.size());
        // The set of titles is as large as the list only when no title repeats, so a page appended
        // twice after the refresh fails here.
        assertEquals(14, titles(home.videos).size());

        // Opened with the same "name" extra that the category click sends.
        KimeMasterVideo love = Robolectric.buildActivity(KimeMasterVideo.class,
                new Intent().putExtra("name", "Love")).setup().get();
        waitFor(() -> love.adapter != null);
        scrollToTheEnd(love.dataList, love.progressBar, () -> !love.hasMorePages);
        assertEquals(4, love.videos.size());
        assertEquals(View.GONE, love.shimmerFrameLayout.getVisibility());

        love.dataList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(love).getNextStartedActivity();
        assertEquals(ActivityTemplatePreview.class.getName(), preview.getComponent().getClassName());
        ModelVideoList sent = new Gson().fromJson(preview.getStringExtra("video_object"), ModelVideoList.class);
        assertEquals(love.videos.get(0).getVideoUrl(), sent.getVideoUrl());
        // The default is true, so this fails both when the screen sends true and when it leaves
        // the extra out.
        assertFalse(preview.getBooleanExtra("isTelugu", true));
    }

    /** Scrolls to the last row as the user would, until paging has stopped. */
    private static void scrollToTheEnd(RecyclerView list, View progress, BooleanSupplier stopped) throws Exception {
        // At most ten rounds; with 14 videos at 6 a page, three loads reach the end. Each round
        // scrolls to the current last row, lets 100 ms of looper time pass so the scroll's work
        // runs, then waits for the progress bar to hide.
        for (int i = 0; i < 10 && !stopped.getAsBoolean(); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            waitFor(() -> progress.getVisibility() == View.GONE);
        }
    }

    private static HashSet<String> titles(List<ModelVideoList> videos) {
        HashSet<String> titles = new HashSet<>();
        videos.forEach(v -> titles.add(v.getTitle()));
        return titles;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 200 rounds of 50 ms, about ten seconds; on timeout it returns quietly and the
        // caller's next assertion reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
