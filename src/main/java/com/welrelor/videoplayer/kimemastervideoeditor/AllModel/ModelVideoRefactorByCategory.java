/*
 * Holds only the templates array. Gson skips unknown keys, so any categories array in the JSON is
 * dropped when parsing into this class.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelVideoRefactorByCategory implements Serializable {

    @SerializedName("templates")
    public ArrayList<ModelVideoList> TemplatesList;


    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
