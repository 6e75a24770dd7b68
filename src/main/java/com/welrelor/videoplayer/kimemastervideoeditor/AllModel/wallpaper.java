/*
 * Holds one wallpaper item's category, priority, is_new and images strings, a selection flag and
 * an optional File, each reached through a getter and setter. Unlike the other model classes it
 * does not implement Serializable.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import java.io.File;

public class wallpaper {
    /**
     * The strings start empty and the flag starts false.
     */
    public boolean isselect=false;
    public String category="";
    public String priority="";
    public String is_new="";
    public String images="";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Starts null, so getFile returns null until setFile assigns a File.
     */
    public File file;
    public String getCategory() {return category;
    }
    public String getPriority() {
        return priority;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getImages() {
        return images;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
