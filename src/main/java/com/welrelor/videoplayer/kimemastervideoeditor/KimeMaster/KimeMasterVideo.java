/*
 * Shows a two-column grid of videos for the search term passed in the "name" extra, with a shimmer
 * placeholder while it loads. Unless a VPN is active, onCreate posts a page-1 request with that
 * term to the URL from the native TamilVideoApi and passes the result to VideoPageHandler. That
 * handler receives this activity, whose paging fields, list, adapter and views are public. The
 * term is also shown as the title, and a banner is shown in both cases.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import cz.msebera.android.httpclient.entity.StringEntity;

import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import app.network.VideoPageHandler;
import app.ui.adapter.VideoListAdapter;
import app.util.VpnChecker;

import java.util.ArrayList;

import org.json.JSONObject;

public class KimeMasterVideo extends BaseActivity {

    public Activity act;
    public LinearLayout progressBar;
    public RecyclerView dataList;
    public TextView errorText;
    public ShimmerFrameLayout shimmerFrameLayout;
    public ArrayList<ModelVideoList> videos = new ArrayList<>();
    public String name = "";
    public int currentPage = 1;
    public VideoListAdapter adapter;
    public boolean hasMorePages = true;

    static {
        // The library must be loaded before TamilVideoApi is called in onCreate.
        System.loadLibrary("native-lib");
    }
    public native String TamilVideoApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kimemaster_video);

        act = this;
        dataList = findViewById(R.id.rvData);
        progressBar = findViewById(R.id.prBar);
        errorText = findViewById(R.id.tvError);
        shimmerFrameLayout = findViewById(R.id.shimmerData);
        // The shimmer starts before the VPN check, so it also runs when no request is sent.
        shimmerFrameLayout.startShimmer();
        dataList.setLayoutManager(new GridLayoutManager(act, 2));
        // If the extra is absent, name becomes null; JSONObject.put with a null value removes the
        // key, so "search" is then omitted, and the title is left empty.
        name = getIntent().getStringExtra("name");
        // With a VPN active, nothing is requested and the shimmer keeps running.
        if (VpnChecker.getInstance().isVpnActive(act)) {

        } else {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            AsyncHttpClient client = new AsyncHttpClient();
            client.setResponseTimeout(50000);
            StringEntity entity = null;
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("app", Constant.PackageName());
                jsonParams.put("search", name);
                // Page 1 matches the initial value of currentPage.
                jsonParams.put("page", 1);
                entity = new StringEntity(jsonParams.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Use native method for URL
            client.post(act, TamilVideoApi(), entity, "application/json", new VideoPageHandler(this));
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(name);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showBanner(act, findViewById(R.id.banner));
    }
}
