/*
 * Gson fills name, logo and url from the JSON keys of the same names. The fields have getters and
 * no setters, but they are public.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the more-apps list that HomeActivity loads.
 */
public class MoreAppModel {

    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public String logo;

    @SerializedName("url")
    public String url;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
