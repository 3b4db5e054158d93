package com.qf.ytreal.ui.model;

/**
 * Login answer of an agent; kept by LUserUtil as the stored user.
 */
public class AgentModel extends BaseModel {
    private int adminId;
    private String loginName;

    public int getAdminId() {
        return adminId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
