/*
 * Direction choice with a settable name and a selection flag. Unlike the other choice types, it
 * has a public no-argument constructor and setName, so it can be filled from the plain direction
 * strings in HousePertySecModel.
 */
package com.qf.ytreal.ui.model;

/**
 * One direction choice of the second-hand filter.
 */
public class HouseDirect {
    private String name;
    private boolean isSelected;

    public HouseDirect() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
