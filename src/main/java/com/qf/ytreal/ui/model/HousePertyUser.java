/*
 * Mutable holder for one section of the property filter, pairing a type string with its list of
 * build types or decorations. It has the same shape as HousePertySecUser, but with two lists.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * One section of the property filter: type "0" build types, "1" decorations.
 */
public class HousePertyUser {
    /**
     * Nothing ties type to the list that is filled; callers keep "0" with buildTypeList and "1"
     * with decorateList.
     */
    private String type;
    private List<HousePerty> buildTypeList;
    private List<HouseDecorate> decorateList;

    public HousePertyUser() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HousePerty> getBuildTypeList() {
        return buildTypeList;
    }

    public void setBuildTypeList(List<HousePerty> buildTypeList) {
        this.buildTypeList = buildTypeList;
    }

    public List<HouseDecorate> getDecorateList() {
        return decorateList;
    }

    public void setDecorateList(List<HouseDecorate> decorateList) {
        this.decorateList = decorateList;
    }
}
