package com.qf.ytreal.ui.model;

/**
 * One stored attention/favourite: who (perInType), which kind of house and its id.
 */
public class PerInterest {
    private int perInType;
    private int houseType;
    private int houseId;

    public PerInterest() {
    }

    public PerInterest(int perInType, int houseType, int houseId) {
        this.perInType = perInType;
        this.houseType = houseType;
        this.houseId = houseId;
    }

    public int getPerInType() {
        return perInType;
    }

    public int getHouseType() {
        return houseType;
    }

    public int getHouseId() {
        return houseId;
    }
}
