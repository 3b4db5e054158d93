/*
 * Area entry parsed by Gson, plus a selection flag the screen toggles; only that flag has a
 * setter.
 */
package com.qf.ytreal.ui.model;

/**
 * One area; level 3 is a district, level 4 a business area under parentId.
 */
public class AreaInfo {
    private long id;
    private long parentId;
    private int level;
    private String areaName;
    /**
     * Stays false while the JSON leaves it out; it changes only through setIsSelected.
     */
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
