/*
 * Plain holder of five strings for one video item (video URL, thumbnail, original thumbnail, user
 * and user image), each with a getter and setter. It is Serializable so the whole object can be
 * written out together.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import java.io.Serializable;

public class videoinfo implements Serializable {
    /**
     * Every field starts as an empty string rather than null, so the getters return non-null
     * values unless a setter is given null.
     */
    public String videourl="";
    public String thumbnail="";
    public String thumbnail_original="";
    public String user="";
    public String userimage="";

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnail_original() {
        return thumbnail_original;
    }

    public String getUser() {
        return user;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getVideourl() {
        return videourl;
    }


    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnail_original(String thumbnail_original) {
        this.thumbnail_original = thumbnail_original;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
