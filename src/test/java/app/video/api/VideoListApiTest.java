/*
 * Calls the video list API directly through the app's Retrofit client against the content server.
 * It pages in "newest" order and passes the comma-joined ids already received as the third
 * argument, until a page comes back empty or ten pages have been read. The collected ids must
 * equal the stub JSON sorted by created, descending. This shows that no template is repeated or
 * skipped across pages.
 */
package app.video.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoListData;
import com.welrelor.videoplayer.kimemastervideoeditor.RetrofitAppApi.APIClient;

import contentserver.ContentServer;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListApiTest {

    @Test
    public void pagesSkipTheLoadedTemplatesAndComeNewestFirst() throws Exception {
        ContentServer.start();
        VideoListApi api = APIClient.buildRetrofit().create(VideoListApi.class);
        List<String> got = new ArrayList<>();
        StringBuilder loaded = new StringBuilder();
        ModelVideoListData page = api.getVideosPage("buzo", "newest", "").execute().body();
        assertEquals(4, page.getData().getCategoriesList().size());
        // The exclusion string keeps its trailing comma, e.g. "12,9,", and the first request sends
        // an empty string.
        for (int n = 0; n < 10 && !page.getData().getTemplatesList().isEmpty(); n++) {
            for (ModelVideoList template : page.getData().getTemplatesList()) {
                got.add(String.valueOf(template.getId()));
                loaded.append(template.getId()).append(",");
            }
            page = api.getVideosPage("buzo", "newest", loaded.toString()).execute().body();
        }
        List<JsonElement> data = new ArrayList<>();
        JsonParser.parseReader(new FileReader("stubs/contentserver/data/lyrical-templates.json")).getAsJsonArray().forEach(data::add);
        data.sort(Comparator.comparing((JsonElement t) -> t.getAsJsonObject().get("created").getAsString()).reversed());
        List<String> expected = new ArrayList<>();
        data.forEach(t -> expected.add(t.getAsJsonObject().get("id").getAsString()));
        assertEquals(expected, got);
    }
}
