/*
 * Adds to BaseModel a list of UserMyAgent records, returned by reference and null until set.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class UserMyAgentModel extends BaseModel {
    private List<UserMyAgent> data;

    public List<UserMyAgent> getData() {
        return data;
    }

    public void setData(List<UserMyAgent> data) {
        this.data = data;
    }
}
