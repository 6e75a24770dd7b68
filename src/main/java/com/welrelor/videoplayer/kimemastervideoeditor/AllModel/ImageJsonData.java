/*
 * Holds one image slot. The constructor sets its name, size, file path and its prefix and postfix
 * JSON arrays. selectedPath stays null until setSelectedPath is called. All fields are public and
 * mutable, so the getters and direct field access see the same values.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import org.json.JSONArray;

/**
 * One image slot of a template's python.json: its file in the unzipped template, its size, the
 * ffmpeg words around it, and the photo the user chose for it (null until chosen).
 */
public class ImageJsonData {
    public String name;
    public int width;
    public int height;
    public String imagePath;
    public JSONArray prefix;
    public JSONArray postfix;
    /**
     * Stays null until setSelectedPath runs, so a reader must handle a slot that is not yet
     * filled.
     */
    public String selectedPath;

    public ImageJsonData(String name, int width, int height, String imagePath, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.imagePath = imagePath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }
}
