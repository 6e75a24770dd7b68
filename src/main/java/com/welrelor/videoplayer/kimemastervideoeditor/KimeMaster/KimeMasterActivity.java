/*
 * Shows a horizontal category strip and a two-column grid of videos, both loaded through JSON POST
 * requests, with paging, pull-to-refresh and a tap that opens a preview screen. onCreate first
 * checks for a VPN; when none is active it shows a progress dialog, posts the category request to
 * TeluguCategoryHandler and calls loadVideos. loadVideos fills videos from the response's "msg"
 * array and installs a new VideoListAdapter. When that adapter reports its last item, the next
 * page is posted to VideoListHandler, which receives this activity and so reaches its public
 * paging fields and list. Both request URLs come from native methods in the library loaded by the
 * static block.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.TeluguCategory;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import app.ads.AdManager;
import app.network.TeluguCategoryHandler;
import app.network.VideoListHandler;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.VideoListAdapter;
import app.util.VpnChecker;
import app.ads.bridge.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KimeMasterActivity extends BaseActivity {

    public Activity act;

    public RecyclerView categoryList, videoList;
    public CategoryAdapter categoryAdapter;
    public VideoListAdapter videoAdapter;
    public LinearLayout progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list for the grid, passed to every VideoListAdapter built here; it is cleared on
     * refresh and again at the start of each successful response.
     */
    public ArrayList<ModelVideoList> videos = new ArrayList<>();
    public ArrayList<TeluguCategory> categories = new ArrayList<>();
    /**
     * Paging state used by onLastItemReached. The refresh listener sets currentPage back to 1 and
     * hasMorePages back to true; paging stops once VideoListHandler sets hasMorePages to false.
     */
    public int currentPage = 1;
    public boolean hasMorePages = true;

    static {
        // Runs once when the class loads, before onCreate, so GetAllCategory and KimeMasterVideo
        // can be called; if the library is missing, the class fails to load.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kimemaster);

        act = this;

        categoryList = findViewById(R.id.rvCategory);
        videoList = findViewById(R.id.rvVideo);
        progressBar = findViewById(R.id.prBar);
        swipeRefreshLayout = findViewById(R.id.simpleSwipeRefreshLayout);

        categoryList.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        videoList.setLayoutManager(new GridLayoutManager(act, 2));

        // With a VPN active, no request is sent and no dialog is shown, so the grid stays empty;
        // the banner, refresh listener and back button are still set up below.
        if (!VpnChecker.getInstance().isVpnActive(act)) {
            AppUtils.showProgressDialog(act);

            // === Category Request ===
            AsyncHttpClient client = new AsyncHttpClient();
            // The timeout is in milliseconds, so 50000 means 50 seconds.
            client.setResponseTimeout(50000);
            StringEntity entity = null;
            JSONObject jsonParams = new JSONObject();
            // If building the JSON or the entity throws, entity stays null and the post below
            // still goes out, with no body.
            try {
                jsonParams.put("app", Constant.PackageName());
                jsonParams.put("cat", "Latest");
                entity = new StringEntity(jsonParams.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Use native method for URL
            client.post(act, GetAllCategory(), entity, "application/json", new TeluguCategoryHandler(this));

            // This runs right after the category post without waiting for it; the two requests are
            // independent and their responses may arrive in either order.
            loadVideos();
        }

        showBanner(act, findViewById(R.id.banner));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging: the list is emptied and the adapter notified so the
                // grid clears at once, currentPage returns to 1, hasMorePages returns to true, and
                // the first page is requested again. Under a VPN only the spinner is stopped, so
                // it does not keep spinning.
                if (!VpnChecker.getInstance().isVpnActive(act)) {
                    videos.clear();
                    if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                    }
                    currentPage = 1;
                    hasMorePages = true;
                    loadVideos();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Requests the first page of "Latest" videos and, on success, rebuilds the grid's adapter; it
     * is called both from onCreate and from pull-to-refresh.
     */
    public void loadVideos() {

        AsyncHttpClient client = new AsyncHttpClient();
        client.setResponseTimeout(50000);
        StringEntity entity = null;
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("app", Constant.PackageName());
            jsonParams.put("search", "Latest");
            // The page is fixed at 1 here, whatever currentPage holds; later pages are requested
            // only from onLastItemReached.
            jsonParams.put("page", 1);
            entity = new StringEntity(jsonParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Use native method for URL
        client.post(act, KimeMasterVideo(), entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Each failure overload only stops the refresh spinner and leaves the list and
                // adapter as they were.
                super.onFailure(statusCode, headers, responseString, throwable);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Cleared before parsing, so a successful response replaces the list rather
                    // than appending to it.
                    videos.clear();
                    // Expects {"msg":[{video_link, title, video_zip, video_thumb}, ...]}. If any
                    // key is missing, a JSONException is thrown and the grid keeps its previous
                    // adapter, which is notified of the cleared or partial list.
                    JSONArray msg = response.getJSONArray("msg");
                    for (int i = 0; i < msg.length(); i++) {
                        JSONObject item = msg.getJSONObject(i);
                        ModelVideoList video = new ModelVideoList();
                        video.setVideoUrl(item.getString("video_link"));
                        video.setZip(item.getString("title"));
                        video.setZipUrl(item.getString("video_zip"));
                        video.setThumbUrl(item.getString("video_thumb"));
                        video.setTitle(item.getString("title"));
                        videos.add(video);
                    }
                    if (videos.size() > 0) {
                        // The first page appears in a random order on every load or refresh.
                        Collections.shuffle(videos);
                    }
                    // A new adapter is built on every success; its listener reads currentPage and
                    // hasMorePages at call time, so values changed by VideoListHandler or by a
                    // refresh take effect here.
                    videoAdapter = new VideoListAdapter(videos, act, new VideoListAdapter.VideoListListener() {

                        @Override
                        public void onLastItemReached() {
                            // Example: after the first load currentPage is 1; reaching the end
                            // raises it to 2 and posts page 2. The increment happens before the
                            // post, and once hasMorePages is false nothing more is requested.
                            if (hasMorePages) {
                                currentPage++;
                                // The progress bar is shown while the next page loads.
                                progressBar.setVisibility(View.VISIBLE);

                                AsyncHttpClient client = new AsyncHttpClient();
                                client.setResponseTimeout(50000);
                                StringEntity entity = null;
                                JSONObject jsonParams = new JSONObject();
                                try {
                                    jsonParams.put("app", Constant.PackageName());
                                    jsonParams.put("search", "Latest");
                                    jsonParams.put("page", currentPage);
                                    entity = new StringEntity(jsonParams.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Use native method for URL
                                client.post(act, KimeMasterVideo(), entity, "application/json", new VideoListHandler(KimeMasterActivity.this));
                            }
                        }

                        @Override
                        public void onItemClick(int pos, ModelVideoList video) {
                            // The preview opens only from onAdFinished, so the interstitial
                            // callback always comes before navigation.
                            AdManager.getInstance().showInterstitial(act, new AdManager.AdCallback() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(act, ActivityTemplatePreview.class);
                                    // With CLEAR_TOP, if a preview activity is already in the
                                    // task, the activities above it are closed instead of stacking
                                    // another copy on top of them.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // The selected item is passed as a Gson JSON string under
                                    // "video_object", with "isTelugu" set to false.
                                    intent.putExtra("video_object", new Gson().toJson(video));
                                    intent.putExtra("isTelugu", false);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                    // Replacing the adapter also drops the previous adapter's listener.
                    videoList.setAdapter(videoAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Reached after both a normal parse and a caught JSONException, so the spinner
                // stops in either case.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
    /**
     * Both methods are implemented in native-lib and return the request URLs for the category and
     * video posts.
     */
    public native String GetAllCategory();
    public native String KimeMasterVideo();
}
