/*
 * Gson fills id and name from the keys of the same names. Being Serializable, the object can go
 * into an Intent extra and be read back whole.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One lyrical template category; it travels to ActivityCategoryWiseListOfVideo as "categoryObject".
 */
public class VideoCategoryData implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
