/*
 * Gson maps the server's JSON keys onto the fields by their SerializedName, so a Java name may
 * differ from its key, as zip_url does from zipUrl. Being Serializable, the object can also go
 * into an Intent. The id, the flags and the size have getters only, while the text and URL fields
 * also have setters.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One template or video of the content server's lists; it travels between screens as Gson in
 * "video_object".
 */
public class ModelVideoList implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("zip")
    public String zip;

    @SerializedName("zip_url")
    public String zipUrl;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("thumb_url")
    public String thumbUrl;

    /**
     * A missing key leaves Java's defaults: false for isNew and isHot, and 0 for id, width and
     * height.
     */
    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("is_hot")
    public boolean isHot;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
