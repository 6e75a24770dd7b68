/*
 * Handles a page of videos for KimeMasterActivity. The "msg" array of a JSON-object response is
 * parsed into ModelVideoList items, which are appended to activity.videos, and videoAdapter is
 * then notified. hasMorePages is set from whether that array had any items, and it is cleared on
 * an array response or any failure, which tells the activity to stop requesting pages. The
 * progress bar is hidden after every outcome.
 */
package app.network;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListHandler extends JsonHttpResponseHandler {

    public final KimeMasterActivity activity;

    public VideoListHandler(KimeMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        // A top-level array is handled as the end of data, and no items are added.
        activity.progressBar.setVisibility(View.GONE);
        activity.hasMorePages = false;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("msg");
            // This is set before the loop, so a page that fails part-way still counts as
            // non-empty. For example, 5 items with a bad third one leave it true with two items
            // added.
            activity.hasMorePages = array.length() > 0;
            for (int x = 0; x < array.length(); x++) {
                JSONObject jsonObject = array.getJSONObject(x);
                ModelVideoList videoList = new ModelVideoList();
                // All five keys must be present. A missing one throws and stops the loop, while
                // earlier items stay in the list and are notified in the catch.
                videoList.setVideoUrl(jsonObject.getString("video_link"));
                videoList.setZip(jsonObject.getString("title"));
                videoList.setZipUrl(jsonObject.getString("video_zip"));
                videoList.setThumbUrl(jsonObject.getString("video_thumb"));
                videoList.setTitle(jsonObject.getString("title"));
                activity.videos.add(videoList);
            }
            activity.videoAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.videoAdapter.notifyDataSetChanged();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Each failure variant mirrors the others, because the library picks the overload by the type
     * of the error body.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.progressBar.setVisibility(View.GONE);
        activity.hasMorePages = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.progressBar.setVisibility(View.GONE);
        activity.hasMorePages = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String msg, Throwable ex) {
        super.onFailure(statusCode, headers, msg, ex);
        activity.progressBar.setVisibility(View.GONE);
        activity.hasMorePages = false;
    }
}
