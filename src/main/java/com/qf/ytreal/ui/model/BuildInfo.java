/*
 * Gson target holding the detail fields of one building. Every field is kept as the string the
 * server sends, so areas, rates, fees and counts arrive already formatted and are not parsed here.
 * It is read-only: there are no setters, and any field missing from the JSON stays null.
 */
package com.qf.ytreal.ui.model;

/**
 * Details of one building.
 */
public class BuildInfo {
    private String housingAddress;
    /**
     * The sale start and handover times are plain text; no date format is checked.
     */
    private String beginSaleTime;
    private String giveApartmentTime;
    private String buildType;
    private String decoration;
    private String planArea;
    private String buildingArea;
    /**
     * volumeRate and greenRate are strings, so any arithmetic on them needs the caller to parse
     * them first.
     */
    private String volumeRate;
    private String greenRate;
    private String developCompany;
    private String manageCompany;
    private String manageFee;
    /**
     * carPlaceCount is text as well, not an int.
     */
    private String carPlaceCount;
    private String planApartment;
    private String housingDirection;
    private String manageCompanyType;
    private String apartmentRight;
    private String permit;

    public String getHousingAddress() {
        return housingAddress;
    }

    public String getBeginSaleTime() {
        return beginSaleTime;
    }

    public String getGiveApartmentTime() {
        return giveApartmentTime;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getPlanArea() {
        return planArea;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public String getVolumeRate() {
        return volumeRate;
    }

    public String getGreenRate() {
        return greenRate;
    }

    public String getDevelopCompany() {
        return developCompany;
    }

    public String getManageCompany() {
        return manageCompany;
    }

    public String getManageFee() {
        return manageFee;
    }

    public String getCarPlaceCount() {
        return carPlaceCount;
    }

    public String getPlanApartment() {
        return planApartment;
    }

    public String getHousingDirection() {
        return housingDirection;
    }

    public String getManageCompanyType() {
        return manageCompanyType;
    }

    public String getApartmentRight() {
        return apartmentRight;
    }

    public String getPermit() {
        return permit;
    }
}
