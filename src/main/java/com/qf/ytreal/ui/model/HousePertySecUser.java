/*
 * Mutable holder for one section of the second-hand filter. type says which of the three lists the
 * section holds, and the lists use the selectable types HouseDirect, HouseDecorate and HouseFloor.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * One section of the second-hand filter: type "0" directions, "1" decorates, "2" floors.
 */
public class HousePertySecUser {
    /**
     * Kept as a string compared against "0", "1" or "2". Nothing here ties type to which list is
     * set, so callers must keep them matching.
     */
    private String type;
    /**
     * Holds HouseDirect objects, while HousePertySecModel gives directions as a String[], so each
     * direction has to be wrapped in a HouseDirect before it goes here.
     */
    private List<HouseDirect> directions;
    private List<HouseDecorate> decorates;
    private List<HouseFloor> floorList;

    public HousePertySecUser() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HouseDirect> getDirections() {
        return directions;
    }

    public void setDirections(List<HouseDirect> directions) {
        this.directions = directions;
    }

    public List<HouseDecorate> getDecorates() {
        return decorates;
    }

    public void setDecorates(List<HouseDecorate> decorates) {
        this.decorates = decorates;
    }

    public List<HouseFloor> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<HouseFloor> floorList) {
        this.floorList = floorList;
    }
}
