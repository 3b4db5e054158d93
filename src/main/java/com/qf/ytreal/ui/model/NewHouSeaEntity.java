/*
 * Collects the new-house search conditions through setters only, with no getters, so the fields
 * are read by whatever turns the object into JSON.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Search filter for new houses, sent as JSON text.
 */
public class NewHouSeaEntity {
    private String keyWord;
    /**
     * Prices and areaLevel are 0 when never set, and the lists and strings are null; each list
     * setter keeps the reference it is given, so later changes to a passed list show up in the
     * filter.
     */
    private long minPrice;
    private long maxPrice;
    private long areaLevel;
    private List<String> areaList;
    private List<String> apartmentTypeList;
    private List<String> buildTypeList;
    private List<String> decorationList;
    private String isHot;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setAreaLevel(long areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    public void setApartmentTypeList(List<String> apartmentTypeList) {
        this.apartmentTypeList = apartmentTypeList;
    }

    public void setBuildTypeList(List<String> buildTypeList) {
        this.buildTypeList = buildTypeList;
    }

    public void setDecorationList(List<String> decorationList) {
        this.decorationList = decorationList;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }
}
