/*
 * Gson target for one second-hand house, used by MainListModel.apartmentList; every field except
 * id is a string.
 */
package com.qf.ytreal.ui.model;

/**
 * One second-hand house.
 */
public class MainSecHouse {
    private int id;
    private String imgHead;
    private String title;
    private String areaName;
    /**
     * area, apartmentType and sumPrice are display text, so sorting or arithmetic on them needs
     * parsing first.
     */
    private String area;
    private String apartmentType;
    private String sumPrice;

    public int getId() {
        return id;
    }

    public String getImgHead() {
        return imgHead;
    }

    public String getTitle() {
        return title;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getArea() {
        return area;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public String getSumPrice() {
        return sumPrice;
    }
}
