/*
 * Gson target for one hot building on the home page, read-only: sourceId, an image name and three
 * text lines, text1 to text3.
 */
package com.qf.ytreal.ui.model;

/**
 * One hot building of the home page.
 */
public class MainHotReal {
    private int sourceId;
    private String imgName;
    private String text1;
    private String text2;
    private String text3;

    public int getSourceId() {
        return sourceId;
    }

    public String getImgName() {
        return imgName;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }
}
