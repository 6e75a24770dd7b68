/*
 * Gson maps the JSON keys status, message and data onto the public fields, and each getter returns
 * its field. A key absent from the JSON leaves its field null or false.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelVideoListData implements Serializable {

    @SerializedName("status")
    public boolean Status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ModelVideoRefactor Data;


    public ModelVideoRefactor getData() {
        return Data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return Status;
    }
}
