package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * All areas for the agent screens; message is the status code (200 = ok).
 */
public class AreaModel {
    private int message;
    private List<DataBean> data;

    public int getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One area; level 3 is a district.
     */
    public static class DataBean {
        private long id;
        private int level;
        private String areaName;

        public long getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
