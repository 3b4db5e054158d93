/*
 * Floor choice parsed by Gson: an id, a name label and a selection flag.
 */
package com.qf.ytreal.ui.model;

/**
 * One floor choice of the second-hand filter.
 */
public class HouseFloor {
    private int id;
    private String name;
    /**
     * Starts false; only setIsSelected changes it.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
