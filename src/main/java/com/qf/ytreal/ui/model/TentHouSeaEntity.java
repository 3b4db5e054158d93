/*
 * Holds filter values like SecHouSeaEntiy but without directionList, labelList or the area bounds,
 * and with an added isWhole field. Each field has a plain getter and setter, lists are stored
 * without copying, and unset longs read 0.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class TentHouSeaEntity {

    private List<String> apartmentTypeList;
    private long areaLevel;
    private List<String> areaList;
    private List<String> decorationList;
    private long floor;
    /**
     * A long here, while ManagerRentEntity.DataBean stores isWhole as an int, so copying a value
     * into that field needs a narrowing cast.
     */
    private long isWhole;
    private String keyword;
    /**
     * maxPrice and minPrice default to 0 and are not checked against each other; the setters store
     * whatever they are given.
     */
    private long maxPrice;
    private long minPrice;

    public List<String> getApartmentTypeList() {
        return apartmentTypeList;
    }

    public void setApartmentTypeList(List<String> apartmentTypeList) {
        this.apartmentTypeList = apartmentTypeList;
    }

    public long getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(long areaLevel) {
        this.areaLevel = areaLevel;
    }

    public List<String> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    public List<String> getDecorationList() {
        return decorationList;
    }

    public void setDecorationList(List<String> decorationList) {
        this.decorationList = decorationList;
    }

    public long getFloor() {
        return floor;
    }

    public void setFloor(long floor) {
        this.floor = floor;
    }

    public long getIsWhole() {
        return isWhole;
    }

    public void setIsWhole(long isWhole) {
        this.isWhole = isWhole;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }
}
