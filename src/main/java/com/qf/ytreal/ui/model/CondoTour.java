/*
 * Gson target for one house-viewing tour. It is Serializable so a whole tour can go into an Intent
 * extra, for example through BaseFragmentActivity.putExtras.
 */
package com.qf.ytreal.ui.model;

import java.io.Serializable;

/**
 * One house-viewing tour.
 */
public class CondoTour implements Serializable {
    /**
     * id is the only number; the start time and all other texts are kept as strings.
     */
    private int id;
    private String title;
    private String housingName;
    private String imgName;
    private String profitInfo;
    private String startTime;
    private String address;
    private String info;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHousingName() {
        return housingName;
    }

    public String getImgName() {
        return imgName;
    }

    public String getProfitInfo() {
        return profitInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAddress() {
        return address;
    }

    public String getInfo() {
        return info;
    }
}
