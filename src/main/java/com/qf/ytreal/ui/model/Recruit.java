package com.qf.ytreal.ui.model;

import java.io.Serializable;

/**
 * One job offer.
 */
public class Recruit implements Serializable {
    private String title;
    private String salary;
    private String workPost;
    private String treatment;
    private String requirement;
    private String workAddress;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSalary() {
        return salary;
    }

    public String getWorkPost() {
        return workPost;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getContent() {
        return content;
    }
}
