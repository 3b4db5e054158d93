/*
 * Holds the agent's appointment list: one DataBean per booking, naming the house (id, title,
 * picture) and the user who booked it with a phone number. Both levels are read-only, with getters
 * and no setters.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Appointments of the agent (agent/api/appoint/list).
 */
public class MineAppointmentToSeeEntity {
    /**
     * Null until assigned, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One appointment to see a house.
     */
    public static class DataBean {
        private int apartmentId;
        private String apartmentTitle;
        private String imgName;
        private String userName;
        private String phoneNumber;

        public int getApartmentId() {
            return apartmentId;
        }

        public String getApartmentTitle() {
            return apartmentTitle;
        }

        public String getImgName() {
            return imgName;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
