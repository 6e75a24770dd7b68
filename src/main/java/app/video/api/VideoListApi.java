/*
 * Retrofit interface for two paged listing requests. Each method sends form-encoded POST fields to
 * a path relative to the Retrofit base URL and returns an unstarted Call, which the caller must
 * execute or enqueue.
 */
package app.video.api;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoListData;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoListDataByCategory;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoListApi {
    @FormUrlEncoded
    @POST("get-videos-pagination")
    Call<ModelVideoListData> getVideosPage(@Field("app_name") String app_name, @Field("sort_by") String sort_by, @Field("video_loaded_ids") String video_loaded_ids);

    /**
     * Same request as the one above with an added cat_id field, answered with the by-category
     * model.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    Call<ModelVideoListDataByCategory> getCategoryTemplatesPage(@Field("app_name") String app_name, @Field("sort_by") String sort_by, @Field("cat_id") String cat_id, @Field("video_loaded_ids") String video_loaded_ids);
}
