/*
 * Loads the category list for KimeMasterActivity from the "msg" array of a JSON-object response.
 * Each element is mapped to a TeluguCategory with Gson, and a fresh CategoryAdapter is then
 * installed on categoryList. The activity and the adapter share the same activity.categories list
 * object, so clearing and refilling it affects whatever adapter currently holds it.
 */
package app.network;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.TeluguCategory;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterActivity;

import app.ui.adapter.CategoryAdapter;

import cz.msebera.android.httpclient.Header;

import app.ads.bridge.AppUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeluguCategoryHandler extends JsonHttpResponseHandler {

    public final KimeMasterActivity activity;

    public TeluguCategoryHandler(KimeMasterActivity activity) {
        this.activity = activity;
    }

    /**
     * A top-level array response is not parsed, and the list and adapter stay as they were.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        // AppUtils.dismissProgressDialog() is called on every success and failure path of this handler.
        AppUtils.dismissProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // The list is cleared first. A parse failure then leaves it empty or partly filled,
            // and the previous adapter stays set on categoryList and is notified.
            activity.categories.clear();
            JSONArray array = response.getJSONArray("msg");
            for (int x = 0; x < array.length(); x++) {
                JSONObject jsonObject = array.getJSONObject(x);
                TeluguCategory category = new Gson().fromJson(jsonObject.toString(), TeluguCategory.class);
                activity.categories.add(category);
            }
            // A new adapter is built on each successful load instead of reusing the old one, so it
            // starts from the refilled list.
            activity.categoryAdapter = new CategoryAdapter(activity.act, activity.categories);
            activity.categoryList.setAdapter(activity.categoryAdapter);
        } catch (JSONException e) {
            // On a JSONException, AppUtils.dismissProgressDialog() runs twice: here and again after the catch.
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            // The null check covers a parse failure on the first load, when no adapter has been
            // created yet.
            if (activity.categoryAdapter != null) {
                activity.categoryAdapter.notifyDataSetChanged();
            }
        }
        AppUtils.dismissProgressDialog();
    }

    /**
     * Failures leave categories and the adapter untouched. The library's default handling in super
     * runs first.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        AppUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        AppUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String msg, Throwable ex) {
        super.onFailure(statusCode, headers, msg, ex);
        AppUtils.dismissProgressDialog();
    }
}
