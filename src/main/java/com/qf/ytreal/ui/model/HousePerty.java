/*
 * Build type choice parsed by Gson: an id, a signName label and a selection flag.
 */
package com.qf.ytreal.ui.model;

/**
 * One build type choice of the property filter.
 */
public class HousePerty {
    private int id;
    private String signName;
    /**
     * Only the selection flag can be written; id and signName come from the JSON.
     */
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
