/*
 * Apartment type choice parsed by Gson: an id, a signName label and a selection flag that starts
 * false.
 */
package com.qf.ytreal.ui.model;

/**
 * One apartment type choice of the type filter.
 */
public class HouseType {
    private int id;
    private String signName;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getSignName() {
        return signName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
