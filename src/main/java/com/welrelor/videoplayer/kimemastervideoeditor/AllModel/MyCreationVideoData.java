/*
 * Holds one video's name, path and frame size. The constructor takes height before width, so
 * callers must pass them in that order. Both are boxed Integers and can be null.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

/**
 * One video of the user's creations folder: its file name and path, and its frame size as the
 * media metadata gives it (height first, as MyWorkActivity passes it).
 */
public class MyCreationVideoData {
    public String name;
    public String filePath;
    public Integer height;
    public Integer width;

    public MyCreationVideoData(String name, String filePath, Integer height, Integer width) {
        this.name = name;
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getWidth() {
        return width;
    }
}
