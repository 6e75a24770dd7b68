/*
 * Shows a horizontal strip of categories above a two-column grid of template videos, both taken
 * from VideoListApi.getVideosPage with a fixed random sort. onCreate finds the views, sets the
 * layout managers and builds the API service, then starts the first load and the banner only when
 * VpnChecker.isVpnActive returns false. loadTemplates sends the ids of every video already held
 * and appends the returned templates to videos. It fills the category list kept in VpnChecker if
 * that is still empty, then either builds both adapters or notifies the grid adapter. hasMore is
 * cleared when a page comes back empty.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoListData;
import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.RetrofitAppApi.APIClient;
import app.ui.adapter.CategoryAdapter2;
import app.ui.adapter.LyricalTemplateAdapter;
import app.video.api.VideoListApi;
import app.util.VpnChecker;
import com.wang.avi.AVLoadingIndicatorView;

import app.ads.bridge.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLyricalVideoTemplate extends BaseActivity {

    public RecyclerView categoryList;
    public RecyclerView videoList;

    public VideoListApi apiService;
    public AVLoadingIndicatorView loadingIndicator;

    /**
     * Only grows; nothing here clears it, so the ids sent with each request cover everything
     * loaded so far.
     */
    public ArrayList<ModelVideoList> videos=new ArrayList<>();
    public CategoryAdapter2 categoryAdapter;
    public LyricalTemplateAdapter videoAdapter;

    public ImageView navigationIcon;

    /**
     * Body of the latest reply, replaced on each onResponse.
     */
    public ModelVideoListData responseData;


    /**
     * Set to false by an empty page and never set back to true in this class.
     */
    public boolean hasMore=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lyrical_template);

        categoryList = findViewById(R.id.rvCategory);
        videoList = findViewById(R.id.rvVideo);
        loadingIndicator = findViewById(R.id.moreloader);
        navigationIcon = findViewById(R.id.ivNavigation);


        // The strip scrolls horizontally and the grid has two columns; both managers are set here
        // because setupAdapters only attaches adapters.
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoList.setLayoutManager(new GridLayoutManager(this, 2));

        apiService = APIClient.buildRetrofit().create(VideoListApi.class);


        // When VpnChecker.isVpnActive returns true, neither templates nor banner load, and both
        // lists stay without adapters.
        if (!VpnChecker.getInstance().isVpnActive(ActivityLyricalVideoTemplate.this)) {

            loadTemplates(false);
            loadBanner(this,findViewById(R.id.banner));
        }


        findViewById(R.id.ivNavigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Takes no action; the back icon gets its own listener in onCreate.
     */
    public void onClick(View v) {
    }

    /**
     * The category strip's listener; VideoCategoryClickListener opens the category from its activity.
     */
    public static class CategoryListener implements CategoryAdapter2.ClickListener {
        public final ActivityLyricalVideoTemplate activity;

        public CategoryListener(ActivityLyricalVideoTemplate activity) {
            this.activity = activity;
        }
    }

    /**
     * The grid's listener; LyricalTemplateAdapter pages and LyricalTemplateClickListener opens the
     * preview through its activity.
     */
    public static class TemplateListener implements LyricalTemplateAdapter.LyricalTemplateListener {
        public final ActivityLyricalVideoTemplate activity;

        public TemplateListener(ActivityLyricalVideoTemplate activity) {
            this.activity = activity;
        }
    }

    /**
     * Called from loadTemplates only when isLoadingMore is false; each call creates new adapters
     * over the category list kept in VpnChecker and over this screen's videos.
     */
    public void setupAdapters(){
        categoryAdapter = new CategoryAdapter2(this, VpnChecker.getInstance().categories, null, new CategoryListener(this));

        videoAdapter = new LyricalTemplateAdapter(videos, this, new TemplateListener(this));
        videoList.setAdapter(videoAdapter);


        categoryList.setAdapter(categoryAdapter);
    }

    /**
     * With isLoadingMore true, only the bottom loader shows and the existing adapter is notified.
     * With false, AppUtils.showProgressDialog runs before the request, AppUtils.dismissProgressDialog runs in either callback, and the adapters are
     * built from the reply.
     */
    public void loadTemplates(boolean isLoadingMore) {

        if(isLoadingMore){
            loadingIndicator.setVisibility(View.VISIBLE);
        }else {
            AppUtils.showProgressDialog(ActivityLyricalVideoTemplate.this);
        }

        // Every id gets a trailing comma, so ids 4 and 9 send "4,9,", while the first load sends
        // "".
        String ids="";
        if(this.videos.size()>0){

            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < videos.size(); j++) {
                sb.append(videos.get(j).getId());
                sb.append(",");

            }
            ids = sb.toString();
        }

        // The sort is always "random" and no category id is sent, so the reply covers templates
        // across categories together with the category list.
        Call<ModelVideoListData> call = apiService.getVideosPage("buzo","random",ids);
        call.enqueue(new Callback<ModelVideoListData>() {
            @Override
            public void onResponse(Call<ModelVideoListData> call, Response<ModelVideoListData> response) {
                if(isLoadingMore){
                    loadingIndicator.setVisibility(View.GONE);
                }else {
                    AppUtils.dismissProgressDialog();
                }
                try {

                    // A null body or null data throws on the next line and is caught below, so
                    // nothing is added and no adapter is built; the progress dialog or loader has
                    // already been hidden above.
                    responseData =response.body();

                    if(responseData.getData().getTemplatesList().size()==0){

                        hasMore=false;
                    }

                    videos.addAll(responseData.getData().getTemplatesList());


                    // The category strip is filled from the first reply that arrives while the
                    // shared list is empty; later replies leave that list as it is.
                    if(VpnChecker.getInstance().categories.size()==0){
                        VpnChecker.getInstance().categories=responseData.getData().getCategoriesList();
                    }


                    // A paging load only notifies the existing grid adapter, since it already
                    // holds this same videos list.
                    if(isLoadingMore){
                        videoAdapter.notifyDataSetChanged();
                    }else {
                        setupAdapters();
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ModelVideoListData> call, Throwable t) {
                if(isLoadingMore){
                    loadingIndicator.setVisibility(View.GONE);
                }else {
                    AppUtils.dismissProgressDialog();
                }

                call.cancel();
            }
        });
    }
}
