package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import g.h.e.a0.b_2;

import java.io.Serializable;

/**
 * Same shape as ModelVideoListData, but Data carries only a templates list and no categories.
 */
public class ModelVideoListDataByCategory implements Serializable {

    @b_2("status")
    public boolean Status;

    @b_2("message")
    public String message;

    @b_2("data")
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
