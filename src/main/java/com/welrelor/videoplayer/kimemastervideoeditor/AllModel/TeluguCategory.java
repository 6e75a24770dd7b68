/*
 * Gson fills category from the JSON key of the same name, and getCategory returns it.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

/**
 * One KimeMaster category of the content server's "msg" list.
 */
public class TeluguCategory {

    @SerializedName("category")
    public String category;

    public String getCategory() {
        return category;
    }
}
