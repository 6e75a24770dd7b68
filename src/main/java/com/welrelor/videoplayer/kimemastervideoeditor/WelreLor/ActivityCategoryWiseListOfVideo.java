/*
 * Shows the videos of one category, received as the serialized "categoryObject" extra, in a
 * two-column staggered grid that is filled from VideoListApi.getCategoryTemplatesPage. onCreate
 * reads the category and builds the API service. It starts the first load only when
 * AppUtils.isNetworkConnected passes, then wires pull-to-refresh, retry and four sort tabs, and
 * each of these calls loadVideos with the current sortOrder. loadVideos shows a spinner, blocks
 * touches while the list is empty and sends the ids already held unless it is clearing. On a reply
 * it appends to, or with clear replaces, the shared videos list, and updateList then builds or
 * notifies the adapter. hasMore drops to false when a page comes back empty or a request fails,
 * and each tab sets it back to true.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoListDataByCategory;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.VideoCategoryData;
import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.RetrofitAppApi.APIClient;
import app.ui.adapter.CategoryVideoAdapter;
import app.video.api.VideoListApi;
import com.welrelor.videoplayer.kimemastervideoeditor.databinding.ActivityCategoryWiseListOfVideoBinding;
import app.util.VpnChecker;

import app.ads.bridge.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to CategoryVideoAdapter as the listener in updateList, alongside the static
 * instance as the adapter's context.
 */
public class ActivityCategoryWiseListOfVideo extends BaseActivity implements CategoryVideoAdapter.CategoryVideoListener{

    /**
     * Created by DataBindingUtil.setContentView in onCreate; every view, including those inside
     * the nested layoutList, is reached through it.
     */
    public ActivityCategoryWiseListOfVideoBinding binding;
    /**
     * Set in onCreate and passed to the adapter as its context and to AppUtils.isNetworkConnected. It keeps pointing at
     * the last created screen until another onCreate replaces it.
     */
    public static ActivityCategoryWiseListOfVideo instance;

    public VideoListApi apiService;

    /**
     * Must be supplied by the caller, since onCreate reads its name for the title before any load
     * and every request sends its id.
     */
    public VideoCategoryData category;

    /**
     * Body of the latest reply, overwritten by each onResponse; it is null when the response had
     * no body.
     */
    public ModelVideoListDataByCategory listResponse;

    /**
     * Changed only in place through clear and addAll, so the reference handed to the adapter in
     * updateList stays the one being changed.
     */
    public ArrayList<ModelVideoList> videos=new ArrayList<>();

    public CategoryVideoAdapter adapter;

    public StaggeredGridLayoutManager layoutManager;
    /**
     * Holds "random", "popular", "newest" or "oldest" as set by the tabs; it starts as "random",
     * so the first load and refreshes before any tab tap use the random order.
     */
    public String sortOrder="random";
    /**
     * Set to false when a page returns no items or a request fails, and back to true by each sort
     * tab.
     */
    public boolean hasMore=true;
    /**
     * The first call after a successful reply creates the two-column vertical staggered layout and
     * the adapter over videos; every later call only calls notifyDataSetChanged, because videos is
     * the same list object the adapter was built with.
     */
    public void updateList(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }else {
            layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
            binding.layoutList.rvVideos.setLayoutManager(layoutManager);
            adapter=new CategoryVideoAdapter(videos,instance,this);
            binding.layoutList.rvVideos.setAdapter(adapter);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_category_data);
        instance=this;

        if (getIntent() != null) {
            category = (VideoCategoryData) getIntent().getSerializableExtra("categoryObject");
        }

        // Must run before the first loadVideos, which reads apiService to build its request.
        apiService= APIClient.buildRetrofit().create(VideoListApi.class);

        binding.tvCategoryName.setText(category.getName());
        // Without a connection no request is made, and the no-internet view appears only when
        // nothing is loaded; in onCreate videos is still empty, so it always appears here.
        if (AppUtils.isNetworkConnected(instance)) {
            loadVideos(false,sortOrder,false);
        }else {
            if(this.videos!=null && this.videos.size()==0) {
                binding.layoutList.layoutNoInternet.noInternetView.setVisibility(View.VISIBLE);
            }
        }

        binding.layoutList.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        binding.layoutList.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull keeps the chosen sort and replaces the list; isRefresh=true shows the
                // swipe spinner instead of progressLoader and keeps the no-internet view hidden if
                // the request fails.
                ActivityCategoryWiseListOfVideo.this.loadVideos(true, sortOrder, true);
            }
        });


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCategoryWiseListOfVideo.this.onBackPressed();
                    }
                });

        binding.layoutList.layoutNoInternet.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkConnected(ActivityCategoryWiseListOfVideo.instance)) {
                    // The retry runs only when AppUtils.isNetworkConnected passes, and it replaces the list.
                    ActivityCategoryWiseListOfVideo.this.binding.layoutList.layoutNoInternet.noInternetView.setVisibility(View.GONE);
                    ActivityCategoryWiseListOfVideo.this.loadVideos(false, sortOrder, true);
                }
            }
        });
        binding.tvRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab resets paging, stores its order, shows only its own indicator and
                // reloads with clear=true. The old list is cleared only in onResponse; a clearing
                // request sends no loaded ids.
                ActivityCategoryWiseListOfVideo.this.hasMore=true;
                ActivityCategoryWiseListOfVideo.this.sortOrder="random";
                ActivityCategoryWiseListOfVideo.this.binding.newestIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.oldestIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.popularIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.randomIndicator.setVisibility(View.VISIBLE);
                loadVideos(false, sortOrder, true);
            }
        });
        binding.tvPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCategoryWiseListOfVideo.this.hasMore=true;
                ActivityCategoryWiseListOfVideo.this.sortOrder="popular";
                // This tab enqueues the load before switching indicators; enqueue only schedules
                // the request, so the indicators change before any reply arrives, the same as in
                // the random tab.
                loadVideos(false, "popular", true);
                ActivityCategoryWiseListOfVideo.this.binding.newestIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.oldestIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.popularIndicator.setVisibility(View.VISIBLE);
                ActivityCategoryWiseListOfVideo.this.binding.randomIndicator.setVisibility(View.GONE);
            }
        });
        binding.tvNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCategoryWiseListOfVideo.this.hasMore=true;
                ActivityCategoryWiseListOfVideo.this.sortOrder="newest";
                loadVideos(false, "newest", true);
                ActivityCategoryWiseListOfVideo.this.binding.newestIndicator.setVisibility(View.VISIBLE);
                ActivityCategoryWiseListOfVideo.this.binding.oldestIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.popularIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.randomIndicator.setVisibility(View.GONE);
            }
        });
        binding.tvOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCategoryWiseListOfVideo.this.hasMore=true;
                ActivityCategoryWiseListOfVideo.this.sortOrder="oldest";
                loadVideos(false, "oldest", true);
                ActivityCategoryWiseListOfVideo.this.binding.newestIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.oldestIndicator.setVisibility(View.VISIBLE);
                ActivityCategoryWiseListOfVideo.this.binding.popularIndicator.setVisibility(View.GONE);
                ActivityCategoryWiseListOfVideo.this.binding.randomIndicator.setVisibility(View.GONE);
            }
        });
        // The banner from BaseActivity.loadBanner is requested only when VpnChecker.isVpnActive
        // returns false; the video list loads either way.
        if (!VpnChecker.getInstance().isVpnActive(this)) {
            loadBanner(this,findViewById(R.id.banner));
        }
        
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isRefresh chooses the spinner and whether a failure shows the no-internet view, sort is sent
     * as the order, and clear makes the reply replace videos and sends no ids. Example: with ten
     * videos held, loadVideos(false, "newest", false) sends their ten ids and appends the reply,
     * while loadVideos(false, "newest", true) sends "" and, once the reply arrives, empties and
     * refills the list.
     */
    public void loadVideos(boolean isRefresh,String sort,boolean clear){
        if(isRefresh){
            binding.layoutList.swipeRefresh.setRefreshing(true);
        }else {
            binding.progressLoader.setVisibility(View.VISIBLE);
        }

        // Touches are blocked only while the list is empty, so a load into an empty grid can't be
        // interrupted, while a load over existing items leaves the grid usable; onFailure and the
        // normal path of onResponse clear the flag again.
        if(this.videos!=null && this.videos.size()>0){
            setTouchBlocked(false);
        }else {
            setTouchBlocked(true);
        }


        // Hidden before each request so a previous empty result doesn't stay on screen while a new
        // load runs.
        binding.layoutList.layoutNoData.setVisibility(View.GONE);

        // Every id gets a trailing comma. For ids 12, 7 and 30 this sends "12,7,30,". An empty
        // list, or a load that replaces the list, sends "".
        String ids="";
        if(!clear && this.videos.size()>0){

            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < videos.size(); j++) {
                sb.append(videos.get(j).getId());
                sb.append(",");

            }
            ids = sb.toString();
        }

        // The category id is sent as a decimal string together with the sort and the ids string
        // built above.
        Call<ModelVideoListDataByCategory> call = apiService.getCategoryTemplatesPage("buzo",sort, String.valueOf(category.getId()),ids);
        call.enqueue(new Callback<ModelVideoListDataByCategory>() {
            @Override
            public void onResponse(Call<ModelVideoListDataByCategory> call, Response<ModelVideoListDataByCategory> response) {
                // Any response, even one without a body, means the server was reached, so the
                // no-internet view is hidden first.
                binding.layoutList.layoutNoInternet.noInternetView.setVisibility(View.GONE);
                listResponse=response.body();
                try {
                    if(listResponse!=null && listResponse.getData()!=null){

                        // Clearing waits for the reply, so the old items stay on screen during the
                        // request and are swapped in one step.
                        if(clear){
                            videos.clear();
                        }

                        // An empty page marks the end of the category; the addAll that follows
                        // then adds nothing.
                        if(listResponse.getData().getTemplatesList().size()==0){
                            hasMore=false;
                        }
                        videos.addAll(listResponse.getData().getTemplatesList());
                        if(videos==null){
                            binding.layoutList.layoutNoData.setVisibility(View.VISIBLE);
                        }else {
                            // Both spinners are stopped whichever one this load started, and
                            // updateList then builds or refreshes the grid.
                            binding.layoutList.swipeRefresh.setRefreshing(false);
                            binding.progressLoader.setVisibility(View.GONE);
                            updateList();
                        }

                    }else {
                        // A null body or null data shows the no-data view and stops the spinners;
                        // videos is left untouched, even when clear was requested.
                        binding.layoutList.layoutNoData.setVisibility(View.VISIBLE);
                        binding.layoutList.swipeRefresh.setRefreshing(false);
                        binding.progressLoader.setVisibility(View.GONE);
                    }

                    if(isRefresh){
                        binding.progressLoader.setVisibility(View.GONE);
                    }


                    setTouchBlocked(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ModelVideoListDataByCategory> call, Throwable t) {
                // On a network or conversion failure paging stops and both spinners are hidden; a
                // load that is not a refresh shows the no-internet view even when items are
                // already on screen.
                call.cancel();
                hasMore=false;
                binding.layoutList.swipeRefresh.setRefreshing(false);
                binding.progressLoader.setVisibility(View.GONE);

                if(!isRefresh) {
                    binding.layoutList.layoutNoInternet.noInternetView.setVisibility(View.VISIBLE);
                }

                setTouchBlocked(false);
            }
        });
    }


    // Blocks touch input on the window while a request is running.
    public void setTouchBlocked(boolean blocked) {
        // FLAG_NOT_TOUCHABLE applies to the whole window, so the back button, the tabs and the
        // grid all ignore touches while it is set.
        if (blocked) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
