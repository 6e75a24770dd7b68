/*
 * Handles the first page of a video search on a KimeMasterVideo screen. It replaces the screen's
 * videos with the parsed "msg" array, shuffles them, and installs a new VideoListAdapter whose
 * callbacks drive paging and navigation. Reaching the last item posts the next page number with
 * LoadMoreHandler as the handler, which appends to the same list and updates hasMorePages. Tapping
 * an item shows an interstitial through AdManager and then opens ActivityTemplatePreview with the
 * item as JSON. The shimmer placeholder is stopped and hidden on every outcome.
 */
package app.network;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import app.ads.AdManager;
import app.ui.adapter.VideoListAdapter;

import com.google.gson.Gson;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPageHandler extends JsonHttpResponseHandler {

    public final KimeMasterVideo video;

    public VideoPageHandler(KimeMasterVideo video) {
        this.video = video;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        video.shimmerFrameLayout.setVisibility(View.GONE);
        video.shimmerFrameLayout.stopShimmer();
        video.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // Unlike LoadMoreHandler, this replaces the list instead of appending. A parse error
            // part-way leaves only the items before it, and no new adapter is set.
            video.videos.clear();
            JSONArray array = response.getJSONArray("msg");
            for (int x = 0; x < array.length(); x++) {
                JSONObject jsonObject = array.getJSONObject(x);
                ModelVideoList videoList = new ModelVideoList();
                videoList.setVideoUrl(jsonObject.getString("video_link"));
                videoList.setZip(jsonObject.getString("title"));
                videoList.setZipUrl(jsonObject.getString("video_zip"));
                videoList.setThumbUrl(jsonObject.getString("video_thumb"));
                videoList.setTitle(jsonObject.getString("title"));
                video.videos.add(videoList);
            }
            if (video.videos.size() > 0) {
                // Only this first page is shuffled. Later pages appended by LoadMoreHandler keep
                // server order after the shuffled items.
                Collections.shuffle(video.videos);
                video.errorText.setVisibility(View.GONE);
            } else {
                video.errorText.setVisibility(View.VISIBLE);
            }
            // The adapter holds video.videos itself, so LoadMoreHandler's appends to that list
            // show once it notifies video.adapter.
            video.adapter = new VideoListAdapter(video.videos, video.act, new VideoListAdapter.VideoListListener() {
                @Override
                public void onLastItemReached() {
                    KimeMasterVideo screen = video;
                    // Request the next page only while the server keeps returning results
                    if (screen.hasMorePages) {
                        // The counter is bumped before the body is built, so the body carries the
                        // page being asked for. For example, 1 becomes 2 and page 2 is posted.
                        screen.currentPage++;
                        screen.progressBar.setVisibility(View.VISIBLE);
                        AsyncHttpClient client = new AsyncHttpClient();
                        // Each page request uses a new client with a 50000 ms response timeout.
                        client.setResponseTimeout(50000);
                        JSONObject postData = new JSONObject();
                        // If building the body throws, entity stays null and the post is still
                        // sent.
                        StringEntity entity = null;
                        try {
                            postData.put("app", Constant.PackageName());
                            postData.put("search", screen.name);
                            postData.put("page", screen.currentPage);
                            entity = new StringEntity(postData.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // LoadMoreHandler hides the progress bar shown above on each of its
                        // outcomes.
                        client.post(screen.act, screen.TamilVideoApi(), entity, "application/json", new LoadMoreHandler(screen));
                    }
                }

                @Override
                public void onItemClick(int position, ModelVideoList model) {
                    // The preview opens only from onAdFinished, so navigation waits until the ad
                    // flow reports it is done.
                    AdManager.getInstance().showInterstitial(video.act, new AdManager.AdCallback() {
                        @Override
                        public void onAdFinished() {
                            Intent intent = new Intent(video.act, ActivityTemplatePreview.class);
                            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing preview activity in
                            // the task and drops the activities above it, instead of stacking
                            // another one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("video_object", new Gson().toJson(model));
                            intent.putExtra("isTelugu", false);
                            video.startActivity(intent);
                        }
                    });
                }
            });
            video.dataList.setAdapter(video.adapter);
        } catch (JSONException e) {
            // On a parse error no new adapter is set, so the list keeps its previous adapter.
            e.printStackTrace();
            video.shimmerFrameLayout.setVisibility(View.GONE);
            video.shimmerFrameLayout.stopShimmer();
        }
        video.shimmerFrameLayout.stopShimmer();
        video.shimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        video.shimmerFrameLayout.setVisibility(View.GONE);
        video.shimmerFrameLayout.stopShimmer();
        video.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        video.shimmerFrameLayout.setVisibility(View.GONE);
        video.shimmerFrameLayout.stopShimmer();
        video.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String msg, Throwable ex) {
        super.onFailure(statusCode, headers, msg, ex);
        video.shimmerFrameLayout.setVisibility(View.GONE);
        video.shimmerFrameLayout.stopShimmer();
        video.errorText.setVisibility(View.VISIBLE);
    }
}
