package com.welrelor.videoplayer.kimemastervideoeditor.Global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.videoinfo;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import androidx.appcompat.app.AlertDialog;

import app.ads.bridge.AppUtils;
import app.ui.binding.AppHelper;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constant {
    public static ArrayList<videoinfo> videos = new ArrayList<>();
    public static ArrayList<videoinfo> cachedVideos = new ArrayList<>();
    public static boolean canFetch = true;
    public static ResultCallback loadListener;
    public AlertDialog progressDialog;
    public TextView progressText;
    public static Constant instance;

    public static native String NativeAdsList();

    public static native String TokTokVideo();

    public static native String PackageName();

    public static ArrayList<videoinfo> fetchVideos(ResultCallback resultCallback, final Activity activity) throws UnsupportedEncodingException, JSONException {
        loadListener = resultCallback;
        if (canFetch && !getInstance().isVpnConnectionAvailable()) {
            canFetch = false;
            AppUtils.showProgressDialog(activity);
            AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            asyncHttpClient.setResponseTimeout(50000);
            SharedPreferences preferences = activity.getSharedPreferences("UserId", Context.MODE_PRIVATE);
            String userId = preferences.getString("Id", "YOUR_USER_ID");
            String passCode = preferences.getString("secret", "YOUR_PASS_CODE");
            String deviceId = preferences.getString("deviceId", "YOUR_DEVICE_ID");
            JSONObject body = new JSONObject("{\"appVersion\":52,\"bn\":\"broker1\",\"client\":\"android\",\"deviceId\":\"" + deviceId + "\",\"message\":{\"adData\":{\"adsShown\":0,\"firstFeed\":false},\"lang\":\"Hindi\",\"playEvents\":[],\"r\":\"VideoFeed_Prefetch\"},\"passCode\":\"" + passCode + "\",\"resTopic\":\"response/user_YOUR_TOPIC_USER_ID_YOUR_TOPIC_KEY\",\"userId\":\"" + userId + "\"}");
            StringEntity stringEntity = new StringEntity(body.toString());
            asyncHttpClient.post(activity, TokTokVideo(), stringEntity, "application/json", new TextHttpResponseHandler() {
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Constant.canFetch = true;
                    AppHelper.getInstance();
                    ResultCallback resultCallback = Constant.loadListener;
                    if (resultCallback != null) {
                        resultCallback.onResult(true);
                        Constant.loadListener = null;
                    }
                }

                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppUtils.dismissProgressDialog();
                    if (responseString != null && !responseString.equals("")) {
                        try {
                            Constant.canFetch = true;
                            JSONArray items = new JSONObject(responseString).getJSONObject("payload").getJSONArray("d");
                            for (int index = 0; index < items.length(); index++) {
                                JSONObject item = items.getJSONObject(index);
                                videoinfo video = new videoinfo();
                                video.setThumbnail_original(item.getString("b"));
                                video.setVideourl(item.getString("v"));
                                video.setThumbnail(item.getString("b"));
                                video.setUser(item.getString("n"));
                                Constant.videos.add(video);
                            }
                            if (Constant.loadListener != null) {
                                Constant.loadListener.onResult(false);
                                Constant.loadListener = null;
                            }
                        } catch (Exception e) {
                            ResultCallback resultCallback = Constant.loadListener;
                            if (resultCallback != null) {
                                resultCallback.onResult(true);
                                Constant.loadListener = null;
                            }
                            e.printStackTrace();
                        }
                    } else {
                        onFailure(statusCode, headers, responseString, null);
                    }
                }

                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
                    AppUtils.dismissProgressDialog();
                    ResultCallback resultCallback = Constant.loadListener;
                    if (resultCallback != null) {
                        resultCallback.onResult(true);
                        Constant.loadListener = null;
                    }
                }
            });
        }
        return videos;
    }

    static {
        System.loadLibrary("native-lib");
    }

    public interface ResultCallback {
        void onResult(boolean failed);
    }

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    public void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Treats an active tunnel or point-to-point interface as a VPN connection
    private boolean isVpnConnectionAvailable() {
        try {
            Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            String interfaceName = "";
            while (it.hasNext()) {
                NetworkInterface networkInterface = it.next();
                if (networkInterface.isUp()) {
                    interfaceName = networkInterface.getName();
                }
                Log.d("DEBUG", "IFACE NAME: " + interfaceName);
                if (interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void showProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progressdialog, null);
        progressText = dialogView.findViewById(R.id.download);
        builder.setView(dialogView);
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }
}
