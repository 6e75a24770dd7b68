/*
 * Body of the data object. Gson fills the two lists from the JSON arrays named templates and
 * categories. A missing array makes its getter return null rather than an empty list.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelVideoRefactor implements Serializable {

    @SerializedName("templates")
    public ArrayList<ModelVideoList> TemplatesList;

    @SerializedName("categories")
    public ArrayList<VideoCategoryData> CategoriesList;

    public ArrayList<VideoCategoryData> getCategoriesList() {
        return CategoriesList;
    }

    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
