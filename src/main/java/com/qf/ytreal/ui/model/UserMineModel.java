/*
 * Adds to BaseModel one user's summary: a login name, an image name and five int counts, each with
 * a plain getter and setter. Nothing is derived here; every value is whatever its setter last
 * received.
 */
package com.qf.ytreal.ui.model;

public class UserMineModel extends BaseModel {
    /**
     * Counts are ints that default to 0, so a count never set reads 0; the setters also accept
     * negative values without checking.
     */
    private int appointCount;
    private int benefitCount;
    private int favorCount;
    private String imgName;
    private String loginName;
    private int manageCount;
    private int visitTeamCount;

    public int getAppointCount() {
        return appointCount;
    }

    public void setAppointCount(int appointCount) {
        this.appointCount = appointCount;
    }

    public int getBenefitCount() {
        return benefitCount;
    }

    public void setBenefitCount(int benefitCount) {
        this.benefitCount = benefitCount;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }


    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getManageCount() {
        return manageCount;
    }

    public void setManageCount(int manageCount) {
        this.manageCount = manageCount;
    }

    public int getVisitTeamCount() {
        return visitTeamCount;
    }

    public void setVisitTeamCount(int visitTeamCount) {
        this.visitTeamCount = visitTeamCount;
    }
}
