/*
 * Saves the identity the server returns for this device. A non-empty text response is parsed as
 * JSON, and the "id" and "secret" strings from its "payload" object are stored with the given
 * deviceId in the private "UserId" preferences file. Failed requests and unparseable responses
 * leave the stored values unchanged.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.TextHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class UserIdHandler extends TextHttpResponseHandler {

    public final HomeActivity activity;
    public final String deviceId;

    public UserIdHandler(HomeActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        if (response != null && !response.equals("")) {
            try {
                JSONObject payload = new JSONObject(response).getJSONObject("payload");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("UserId", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Id", payload.getString("id"));
                editor.putString("secret", payload.getString("secret"));
                editor.putString("deviceId", deviceId);
                // commit writes synchronously. If any key is missing, the exception is thrown
                // before this line, so nothing from the response is written.
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }
}
