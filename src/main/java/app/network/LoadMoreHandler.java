/*
 * Handles the reply to a request for a further page of videos on a KimeMasterVideo screen,
 * appending parsed items to its videos list and notifying its adapter. Every outcome hides the
 * screen's progress bar. A JSON-object success sets hasMorePages from the size of the returned
 * "msg" array. An array success or any failure sets it to false, so the screen's last-item
 * listener stops requesting pages once one comes back empty or fails.
 */
package app.network;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterVideo;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadMoreHandler extends JsonHttpResponseHandler {

    public final KimeMasterVideo video;

    public LoadMoreHandler(KimeMasterVideo video) {
        this.video = video;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        video.progressBar.setVisibility(View.GONE);
        // A top-level array carries no "msg" page, so it is treated as the end of paging and
        // nothing is added.
        video.hasMorePages = false;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("msg");
            // For example, a page of 10 items keeps paging on, while an empty page sets this false
            // and ends further requests.
            video.hasMorePages = array.length() > 0;
            for (int x = 0; x < array.length(); x++) {
                JSONObject jsonObject = array.getJSONObject(x);
                ModelVideoList videoList = new ModelVideoList();
                // A missing key throws and ends the loop. Items already added stay in the list,
                // and the adapter is notified of them in the catch.
                videoList.setVideoUrl(jsonObject.getString("video_link"));
                videoList.setZip(jsonObject.getString("title"));
                videoList.setZipUrl(jsonObject.getString("video_zip"));
                videoList.setThumbUrl(jsonObject.getString("video_thumb"));
                videoList.setTitle(jsonObject.getString("title"));
                // Items are appended to the existing list, not swapped in for it, so earlier pages
                // stay visible.
                video.videos.add(videoList);
            }
            video.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            video.adapter.notifyDataSetChanged();
        }
        video.progressBar.setVisibility(View.GONE);
    }

    /**
     * All three failure overloads do the same cleanup, because the library picks the overload by
     * how the error body parses.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        video.progressBar.setVisibility(View.GONE);
        video.hasMorePages = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        video.progressBar.setVisibility(View.GONE);
        video.hasMorePages = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String msg, Throwable ex) {
        super.onFailure(statusCode, headers, msg, ex);
        video.progressBar.setVisibility(View.GONE);
        video.hasMorePages = false;
    }
}
