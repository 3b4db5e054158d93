/*
 * Collects filter values in a mutable object: a keyword, several String lists, and long bounds and
 * levels, each with one getter and setter. The setters store lists without copying, so a list
 * passed in and later changed is seen through the getter too. Nothing checks that a minimum does
 * not exceed its maximum.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class SecHouSeaEntiy {

    /**
     * Each list field is null until its setter runs, so readers must handle null as well as empty.
     */
    private List<String> apartmentTypeList;
    private long areaLevel;
    private List<String> areaList;
    private List<String> decorationList;
    private List<String> directionList;
    /**
     * Primitive long fields default to 0, so an unset floor, areaLevel or bound reads 0 and cannot
     * be told from a value set to 0.
     */
    private long floor;
    private String keyword;
    private List<String> labelList;
    /**
     * The area and price bounds are independent; setting minPrice to 500 and maxPrice to 100 is
     * stored as given.
     */
    private long maxArea;
    private long maxPrice;
    private long minArea;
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

    public List<String> getDirectionList() {
        return directionList;
    }

    public void setDirectionList(List<String> directionList) {
        this.directionList = directionList;
    }

    public long getFloor() {
        return floor;
    }

    public void setFloor(long floor) {
        this.floor = floor;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public long getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(long maxArea) {
        this.maxArea = maxArea;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public long getMinArea() {
        return minArea;
    }

    public void setMinArea(long minArea) {
        this.minArea = minArea;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }
}
