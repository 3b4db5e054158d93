/*
 * Gson target for one news entry, read-only.
 */
package com.qf.ytreal.ui.model;

/**
 * One news item.
 */
public class FloorNews {
    private int id;
    private String title;
    private String imgName;
    /**
     * createTime is the text as received; no date parsing is done.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgName() {
        return imgName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
