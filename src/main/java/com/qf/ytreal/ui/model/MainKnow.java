/*
 * Gson target for one knowledge item, used both by the home page knowList and by KnowLedgeModel.
 */
package com.qf.ytreal.ui.model;

/**
 * One knowledge item.
 */
public class MainKnow {
    private int id;
    private String title;
    private String content;
    private String imgHead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgHead() {
        return imgHead;
    }
}
