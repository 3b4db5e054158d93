package com.qf.ytreal.ui.model;

/**
 * One agent.
 */
public class UserMyAgent {
    private int id;
    private String loginName;
    private String realName;
    private String imgHead;
    private String address;
    private String said;
    private String phoneNumber;

    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getRealName() {
        return realName;
    }

    public String getImgHead() {
        return imgHead;
    }

    public String getAddress() {
        return address;
    }

    public String getSaid() {
        return said;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
