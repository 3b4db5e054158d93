/*
 * Holds the customer list answer: a status code and one DataBean per customer, carrying the
 * customer's contact, the kind of deal and the wanted house terms. The outer object has getters
 * only; each DataBean has getters and, for every field except the id, setters that store the value
 * without any check.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Customers of the agent (agent/api/customer/list); message is the status code (200 = ok).
 */
public class ManagerPassengerEntity {
    /**
     * Stays 0 until a value is assigned, since int fields start at zero, so an unset answer never
     * equals 200.
     */
    private int message;
    /**
     * Null until assigned, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One customer; type 1 new house, 2 second-hand, 3 rent.
     */
    public static class DataBean {
        /**
         * Read-only: the id has no setter, unlike every other field of this bean.
         */
        private int id;
        private int type;
        private String customerName;
        private String phoneNumber;
        /**
         * A plain int with no check; 0 when unset.
         */
        private int isWhole;
        private String needArea;
        /**
         * Price, first payment, area and floor values are held as text, so any number parsing or
         * unit handling falls to the code that reads them.
         */
        private String price;
        private String firstPay;
        private String decoration;
        private String assets;
        private String payMethod;
        private String areaName;
        private String floor;
        private String info;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * Any int is accepted; values other than 1, 2 and 3 are stored as given.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public int getIsWhole() {
            return isWhole;
        }

        public void setIsWhole(int isWhole) {
            this.isWhole = isWhole;
        }

        public String getNeedArea() {
            return needArea;
        }

        public void setNeedArea(String needArea) {
            this.needArea = needArea;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(String firstPay) {
            this.firstPay = firstPay;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getAssets() {
            return assets;
        }

        public void setAssets(String assets) {
            this.assets = assets;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
