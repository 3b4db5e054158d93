package com.qf.ytreal.ui.model;

/**
 * One news headline of the home page.
 */
public class MainNews {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
