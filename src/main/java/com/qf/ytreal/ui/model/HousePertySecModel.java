/*
 * Gson target for the second-hand filter choices: directions come as a bare string array, while
 * decorates and floorList are lists of objects.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * More filter choices for second-hand houses (apartment/api/more/condition).
 */
public class HousePertySecModel extends BaseModel {
    /**
     * These plain strings carry no selection flag, unlike the two object lists.
     */
    private String[] directions;
    private List<HouseDecorate> decorates;
    private List<HouseFloor> floorList;

    public String[] getDirections() {
        return directions;
    }

    public List<HouseDecorate> getDecorates() {
        return decorates;
    }

    public List<HouseFloor> getFloorList() {
        return floorList;
    }
}
