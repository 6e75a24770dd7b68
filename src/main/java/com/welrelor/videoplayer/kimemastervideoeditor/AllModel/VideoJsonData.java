/*
 * Keeps one input's name, its path, and the JSON arrays placed before and after it. The
 * constructor sets all four fields. Only the path and the arrays have getters, so the name is read
 * through its public field.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import org.json.JSONArray;

/**
 * One static input of a template's python.json (such as its music): its file in the unzipped
 * template and the ffmpeg words around it.
 */
public class VideoJsonData {
    public String name;
    public String videoPath;
    public JSONArray preFix;
    public JSONArray postFix;

    public VideoJsonData(String name, String videoPath, JSONArray preFix, JSONArray postFix) {
        this.name = name;
        this.videoPath = videoPath;
        this.preFix = preFix;
        this.postFix = postFix;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public JSONArray getPreFix() {
        return preFix;
    }

    public JSONArray getPostFix() {
        return postFix;
    }
}
