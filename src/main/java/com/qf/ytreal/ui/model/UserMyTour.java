package com.qf.ytreal.ui.model;

/**
 * One house-viewing tour joined by this device.
 */
public class UserMyTour {
    private String title;
    private String housingName;
    private String imgName;
    private String startTime;
    private String address;

    public String getTitle() {
        return title;
    }

    public String getHousingName() {
        return housingName;
    }

    public String getImgName() {
        return imgName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAddress() {
        return address;
    }
}
