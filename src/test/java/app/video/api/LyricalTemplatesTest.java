/*
 * Exercises the lyrical template browser against the local content server. The template activity
 * must page through the whole stub data set without duplicates, show the new badge, open a preview
 * flagged Lyrical and open a category. The category screen is then started offline, retried once
 * online, and each of its three sort tabs is checked against the stub JSON sorted the same way.
 * The stub file read at the start is the one source for expected ids, counts and orders. waitFor
 * both sleeps and advances the main looper, so asynchronous loads can finish and post their
 * results.
 */
package app.video.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.VideoCategoryData;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityCategoryWiseListOfVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityLyricalVideoTemplate;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

import contentserver.ContentServer;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LyricalTemplatesTest {

    @Test
    public void templatesPageToTheEndAndACategorySortsByEachTab() throws Exception {
        NativeGraphics.ready();
        ContentServer.start();
        List<JsonObject> data = new ArrayList<>();
        for (JsonElement t : JsonParser.parseReader(new FileReader("stubs/contentserver/data/lyrical-templates.json")).getAsJsonArray()) {
            data.add(t.getAsJsonObject());
        }

        ActivityLyricalVideoTemplate templates = Robolectric.buildActivity(ActivityLyricalVideoTemplate.class).setup().get();
        waitFor(() -> templates.videoAdapter != null);
        assertEquals(4, templates.categoryList.getAdapter().getItemCount());
        // Up to ten rounds of scrolling to the last row and waiting for the loading indicator to
        // hide; the loop stops early once hasMore is false.
        for (int i = 0; i < 10 && templates.hasMore; i++) {
            scrollToEnd(templates.videoList);
            waitFor(() -> templates.loadingIndicator.getVisibility() == View.GONE);
        }
        // Comparing both the distinct-id count and the raw list size with the stub size shows
        // every template arrived exactly once; a repeated page would make the list larger than the
        // set.
        assertEquals(data.size(), new HashSet<>(ids(templates.videos)).size());
        assertEquals(data.size(), templates.videos.size());
        // A new template shows its badge.
        int fresh = 0;
        while (!templates.videos.get(fresh).getIsNew()) fresh++;
        templates.videoList.scrollToPosition(fresh);
        // 100 ms of looper time lets the RecyclerView lay out that row, so
        // findViewHolderForAdapterPosition does not return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, templates.videoList.findViewHolderForAdapterPosition(fresh).itemView.findViewById(
                com.welrelor.videoplayer.kimemastervideoeditor.R.id.ivNew).getVisibility());
        // Scrolls back to the top so row 0 has a view holder for the click below.
        templates.videoList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        templates.videoList.findViewHolderForAdapterPosition(0).itemView.findViewById(
                com.welrelor.videoplayer.kimemastervideoeditor.R.id.cv_video_list).performClick();
        // getNextStartedActivity also removes the intent, so the later call sees only the category
        // launch.
        Intent preview = shadowOf(templates).getNextStartedActivity();
        assertEquals(ActivityTemplatePreview.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("Lyrical", false));
        templates.categoryList.findViewHolderForAdapterPosition(0).itemView.findViewById(
                com.welrelor.videoplayer.kimemastervideoeditor.R.id.categoryButton).performClick();
        Intent open = shadowOf(templates).getNextStartedActivity();
        VideoCategoryData category = (VideoCategoryData) open.getSerializableExtra("categoryObject");

        // Offline the category screen shows the no-internet view; retry loads once online again.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be restored after the offline check.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is the offline state the category screen sees when it is created
        // below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityCategoryWiseListOfVideo screen = Robolectric.buildActivity(ActivityCategoryWiseListOfVideo.class, open).setup().get();
        assertEquals(View.VISIBLE, screen.binding.layoutList.layoutNoInternet.noInternetView.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        screen.binding.layoutList.layoutNoInternet.btnRetry.performClick();
        waitFor(() -> screen.adapter != null && !screen.hasMore);
        List<JsonObject> ofCategory = new ArrayList<>();
        // cat_id is a string in the JSON while the model id is a number, so both sides are
        // compared as strings.
        data.stream().filter(t -> t.get("cat_id").getAsString().equals(String.valueOf(category.getId()))).forEach(ofCategory::add);
        assertEquals(ofCategory.size(), screen.videos.size());

        View[] tabs = {screen.binding.tvPopular, screen.binding.tvNewest, screen.binding.tvOldest};
        // The three comparators follow the tab order: views descending, created descending,
        // created ascending; created is compared as text, so this order holds only while the
        // stored format sorts lexicographically.
        Comparator<JsonObject> popular = Comparator.comparing((JsonObject t) -> t.get("views").getAsInt()).reversed();
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject t) -> t.get("created").getAsString()).reversed();
        Comparator<JsonObject> oldest = Comparator.comparing((JsonObject t) -> t.get("created").getAsString());
        List<Comparator<JsonObject>> orders = List.of(popular, newest, oldest);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            waitFor(() -> screen.binding.progressLoader.getVisibility() == View.GONE && !screen.hasMore);
            // List.sort is stable, so templates with equal keys keep their order from the previous
            // round.
            ofCategory.sort(orders.get(i));
            List<String> expected = new ArrayList<>();
            ofCategory.forEach(t -> expected.add(t.get("id").getAsString()));
            assertEquals(expected, ids(screen.videos));
        }
    }

    /**
     * Turns model ids into strings so they compare equal to the ids read from the JSON.
     */
    private static List<String> ids(List<ModelVideoList> videos) {
        List<String> ids = new ArrayList<>();
        videos.forEach(v -> ids.add(String.valueOf(v.getId())));
        return ids;
    }

    /**
     * Scrolls to the last adapter position and gives the list 100 ms of looper time to bind it; an
     * empty adapter would give position −1.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Up to 200 rounds of a 50 ms sleep plus 50 ms of looper time, about ten seconds of wall time;
     * on timeout it returns quietly, so a late condition shows up as the next assertion failing.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
