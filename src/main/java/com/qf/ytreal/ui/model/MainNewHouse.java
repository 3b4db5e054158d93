/*
 * Gson target for one new-house building, used by MainListModel.housingList. Every field except id
 * is a string: prices, reward text, two name and phone pairs, the area name and the address.
 */
package com.qf.ytreal.ui.model;

/**
 * One new-house building.
 */
public class MainNewHouse {
    private int id;
    private String imgHead;
    private String housingName;
    /**
     * minPrice, reward and avgPrice are strings as sent; no numeric parsing or units are applied
     * here.
     */
    private String minPrice;
    private String reward;
    private String avgPrice;
    /**
     * chargeName with chargePhonenumber and assistName with assistPhonenumber form two separate
     * name and number pairs.
     */
    private String chargeName;
    private String chargePhonenumber;
    private String assistName;
    private String assistPhonenumber;
    private String areaName;
    private String address;

    public int getId() {
        return id;
    }

    public String getImgHead() {
        return imgHead;
    }

    public String getHousingName() {
        return housingName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getReward() {
        return reward;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getChargePhonenumber() {
        return chargePhonenumber;
    }

    public String getAssistName() {
        return assistName;
    }

    public String getAssistPhonenumber() {
        return assistPhonenumber;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
