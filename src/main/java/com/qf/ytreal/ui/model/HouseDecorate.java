/*
 * Decoration choice parsed by Gson: signName is its label, plus a selection flag the filter
 * toggles.
 */
package com.qf.ytreal.ui.model;

/**
 * One decoration choice of the property filter.
 */
public class HouseDecorate {
    private String signName;
    /**
     * False until setIsSelected changes it, unless the JSON carries it.
     */
    private boolean isSelected;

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
