package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import g.h.e.a0.b_2;

import java.io.Serializable;

/**
 * Status is false and the other fields null until assigned.
 */
public class ModelVideoListData implements Serializable {

    @b_2("status")
    public boolean Status;

    @b_2("message")
    public String message;

    @b_2("data")
    public ModelVideoRefactor Data;


    /**
     * May return null if no data was set.
     */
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
