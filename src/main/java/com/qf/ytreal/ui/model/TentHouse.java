package com.qf.ytreal.ui.model;

/**
 * One house for rent; isWhole 0 shared, else whole.
 */
public class TentHouse {
    private int id;
    private String imgHead;
    private String title;
    private String apartmentType;
    private int isWhole;
    private String address;
    private String rentPrice;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getImgHead() {
        return imgHead;
    }

    public String getTitle() {
        return title;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public int getIsWhole() {
        return isWhole;
    }

    public String getAddress() {
        return address;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public String getCreateTime() {
        return createTime;
    }
}
