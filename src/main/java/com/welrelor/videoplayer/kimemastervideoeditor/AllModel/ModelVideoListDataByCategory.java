/*
 * Same status, message and data envelope as ModelVideoListData, except that data is parsed into
 * ModelVideoRefactorByCategory. That type carries only a templates list, so getData() exposes no
 * categories.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelVideoListDataByCategory implements Serializable {

    @SerializedName("status")
    public boolean Status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ModelVideoRefactorByCategory Data;


    public ModelVideoRefactorByCategory getData() {
        return Data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return Status;
    }
}
