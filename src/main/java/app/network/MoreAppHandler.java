/*
 * Fills the static HomeActivity.moreAppList from the "data.moreApp" array of a JSON-object
 * response, mapping each element to a MoreAppModel with Gson. The array-response and failure
 * overloads do nothing beyond the library defaults, so after a failed request the list keeps what
 * it held before.
 */
package app.network;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MoreAppModel;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;

import cz.msebera.android.httpclient.Header;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppHandler extends JsonHttpResponseHandler {

    public final HomeActivity activity;

    public MoreAppHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // Clearing first means each load replaces the list. A parse error part-way leaves only
            // the elements added before it.
            HomeActivity.moreAppList.clear();
            JSONArray array = response.getJSONObject("data").getJSONArray("moreApp");
            for (int x = 0; x < array.length(); x++) {
                JSONObject jsonObject = array.getJSONObject(x);
                // Each element is turned back into a string so Gson can map its fields onto
                // MoreAppModel.
                MoreAppModel appModel = new Gson().fromJson(jsonObject.toString(), MoreAppModel.class);
                HomeActivity.moreAppList.add(appModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String msg, Throwable ex) {
        super.onFailure(statusCode, headers, msg, ex);
    }

}
