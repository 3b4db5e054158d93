package com.qf.ytreal.ui.model;

/**
 * One banner of the home page.
 */
public class MainBanner {
    private int sourceId;
    private String imgName;

    public int getSourceId() {
        return sourceId;
    }

    public String getImgName() {
        return imgName;
    }
}
