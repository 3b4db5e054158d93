/*
 * Holds a listing response: an image path, an int message and a list of nested DataBean records,
 * each a flat set of listing fields with matching getter and setter pairs. Nothing is computed or
 * checked. Every setter stores its argument as given and every getter returns the stored value, so
 * a list handed to setData is the same object getData later returns, and changes to it show on
 * both sides. Fields left unset read as null for references and 0 for ints.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class ManagerRentEntity {

    /**
     * Stored outside the DataBean entries, so it is one value for the whole response, not one per
     * record; null until setImgPath is called.
     */
    private String imgPath;
    /**
     * A primitive int, so an object whose setMessage was never called reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int message;

    /**
     * Null until set, so code looping over getData must handle null as well as an empty list.
     */
    private List<DataBean> data;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * Static nested class, so it can be created without an enclosing ManagerRentEntity instance;
     * it holds one record and has no reference back to the response that lists it.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String imgHead;
        private String housingName;
        /**
         * Kept as a String, so no date parsing happens here; any ordering or formatting is left to
         * the reader.
         */
        private String createTime;
        /**
         * Declared as Object like most fields below, so any value type can be stored and readers
         * must check the runtime type before casting. Only id, isWhole and status are ints, and
         * only title, imgHead, housingName, createTime, area, address, apartmentType and areaName
         * are Strings.
         */
        private Object sumPrice;
        private String area;
        private Object useArea;
        private String address;
        private Object avgPrice;
        private Object rentPrice;
        private Object rentUnitName;
        /**
         * An int rather than a boolean, so values other than 0 and 1 are stored unchanged; an
         * unset field reads 0.
         */
        private int isWhole;
        private String apartmentType;
        private String areaName;
        private Object decoration;
        private Object direction;
        private Object years;
        private Object info;
        private Object firstPay;
        private Object monthPay;
        private Object floor;
        private Object adminImgHead;
        private Object adminRealName;
        private Object phoneNumber;
        private Object adminSaid;
        private Object areaId;
        /**
         * Held apart from rentPrice and also typed Object; the two are set independently, so
         * nothing here keeps them consistent.
         */
        private Object rentPriceNum;
        /**
         * Defaults to 0 when unset; the setter enforces no range of allowed codes.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgHead() {
            return imgHead;
        }

        public void setImgHead(String imgHead) {
            this.imgHead = imgHead;
        }

        public String getHousingName() {
            return housingName;
        }

        public void setHousingName(String housingName) {
            this.housingName = housingName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns whatever object setSumPrice stored, possibly null; a caller doing arithmetic
         * must first cast it to the concrete type it expects.
         */
        public Object getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(Object sumPrice) {
            this.sumPrice = sumPrice;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Object getUseArea() {
            return useArea;
        }

        public void setUseArea(Object useArea) {
            this.useArea = useArea;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(Object avgPrice) {
            this.avgPrice = avgPrice;
        }

        public Object getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(Object rentPrice) {
            this.rentPrice = rentPrice;
        }

        public Object getRentUnitName() {
            return rentUnitName;
        }

        public void setRentUnitName(Object rentUnitName) {
            this.rentUnitName = rentUnitName;
        }

        public int getIsWhole() {
            return isWhole;
        }

        public void setIsWhole(int isWhole) {
            this.isWhole = isWhole;
        }

        public String getApartmentType() {
            return apartmentType;
        }

        public void setApartmentType(String apartmentType) {
            this.apartmentType = apartmentType;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public Object getDecoration() {
            return decoration;
        }

        public void setDecoration(Object decoration) {
            this.decoration = decoration;
        }

        public Object getDirection() {
            return direction;
        }

        public void setDirection(Object direction) {
            this.direction = direction;
        }

        public Object getYears() {
            return years;
        }

        public void setYears(Object years) {
            this.years = years;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public Object getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(Object firstPay) {
            this.firstPay = firstPay;
        }

        public Object getMonthPay() {
            return monthPay;
        }

        public void setMonthPay(Object monthPay) {
            this.monthPay = monthPay;
        }

        public Object getFloor() {
            return floor;
        }

        public void setFloor(Object floor) {
            this.floor = floor;
        }

        public Object getAdminImgHead() {
            return adminImgHead;
        }

        public void setAdminImgHead(Object adminImgHead) {
            this.adminImgHead = adminImgHead;
        }

        public Object getAdminRealName() {
            return adminRealName;
        }

        public void setAdminRealName(Object adminRealName) {
            this.adminRealName = adminRealName;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public Object getAdminSaid() {
            return adminSaid;
        }

        public void setAdminSaid(Object adminSaid) {
            this.adminSaid = adminSaid;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getRentPriceNum() {
            return rentPriceNum;
        }

        public void setRentPriceNum(Object rentPriceNum) {
            this.rentPriceNum = rentPriceNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
