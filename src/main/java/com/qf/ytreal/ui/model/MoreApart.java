/*
 * Holds one record of six fields, an int id plus five Strings, with plain getters and setters and
 * no validation. It implements Serializable, and every field is a String or an int, so instances
 * can go through standard Java serialization as is.
 */
package com.qf.ytreal.ui.model;

import java.io.Serializable;

public class MoreApart implements Serializable {

    private String apartmentArea;
    /**
     * Payment amounts are Strings, so any numeric use needs parsing by the caller.
     */
    private String firstPayment;
    private String imgName;
    /**
     * A primitive int, so an unset id reads 0 rather than null.
     */
    private int id;
    private String monthPayment;
    private String apartmentTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApartmentArea() {
        return apartmentArea;
    }

    public void setApartmentArea(String apartmentArea) {
        this.apartmentArea = apartmentArea;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(String monthPayment) {
        this.monthPayment = monthPayment;
    }

    public String getApartmentTypeName() {
        return apartmentTypeName;
    }

    public void setApartmentTypeName(String apartmentTypeName) {
        this.apartmentTypeName = apartmentTypeName;
    }
}
