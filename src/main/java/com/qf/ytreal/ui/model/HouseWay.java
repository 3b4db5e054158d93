/*
 * Rent way choice made through its constructor with a name, an id and its starting selection; only
 * the selection can change later.
 */
package com.qf.ytreal.ui.model;

/**
 * One rent way choice (0 any, 1 whole, 2 shared).
 */
public class HouseWay {
    private String name;
    /**
     * Uses the codes from the class comment: for example, new HouseWay(name, 0, true) is the "any"
     * option, preselected.
     */
    private int id;
    private boolean isSelected;

    public HouseWay(String name, int id, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
