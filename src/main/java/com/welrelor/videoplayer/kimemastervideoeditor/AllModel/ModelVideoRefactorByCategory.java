package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import g.h.e.a0.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Like ModelVideoRefactor without categories; the stored list itself is returned.
 */
public class ModelVideoRefactorByCategory implements Serializable {

    @b_2("templates")
    public ArrayList<ModelVideoList> TemplatesList;


    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
