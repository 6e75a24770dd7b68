/*
 * Holds one video entry: mostly strings, a long id and size, and a selection flag. Every field is
 * public and also has a plain getter and setter, so a direct field write and a setter call change
 * the same state. Being Serializable, an instance can be written whole with Java serialization.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

import java.io.Serializable;

public class Video implements Serializable {

    public String data;
    public String dateAdded;
    public String duration;
    public String height;
    /**
     * Starts false and changes only through setSelected or a direct field write; isSelected()
     * reads it.
     */
    public boolean isSelected=false;
    public String mime;
    public String name;
    public String path;
    public String resolution;
    public long size;
    public String sizeReadable;
    public String title;
    public String Wight;
    public long _ID;

    /**
     * Leaves every String field null, size and _ID at zero and isSelected false, for callers that
     * fill fields through setters.
     */
    public Video() {
    }

    /**
     * Fills eight fields in the order ID, name, title, dateAdded, duration, resolution, size,
     * data. Height, mime, path, sizeReadable and Wight stay null, and isSelected stays false.
     */
    public Video( long ID,String name, String title, String dateAdded, String duration, String resolution, long size, String data) {
        this._ID=ID;
        this.name = name;
        this.title = title;
        this.dateAdded = dateAdded;
        this.duration = duration;
        this.resolution = resolution;
        this.size = size;
        this.data = data;
    }




    /**
     * Returns the last constructor argument or the value passed to setData; getPath reads a
     * separate field that the constructor never sets.
     */
    public String getData() {

        return data;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDuration() {
        return duration;
    }

    public String getHeight() {
        return height;
    }

    public String getMime() {
        return mime;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getResolution() {
        return resolution;
    }

    public long getSize() {
        return size;
    }

    public String getSizeReadable() {
        return sizeReadable;
    }

    public String getTitle() {
        return title;
    }

    public String getWight() {
        return Wight;
    }



    public long get_ID() {
        return _ID;
    }



    public void setData(String data) {
        this.data = data;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }


    public void setSize(long size) {
        this.size = size;
    }

    public void setSizeReadable(String sizeReadable) {
        this.sizeReadable = sizeReadable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWight(String wight) {
        Wight = wight;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void set_ID(long _ID) {
        this._ID = _ID;
    }
}
