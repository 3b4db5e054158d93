/*
 * Adds to BaseModel a list of Recruit records; getData returns the same list setData received.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class RecruitModel extends BaseModel {
    private List<Recruit> data;

    public List<Recruit> getData() {
        return data;
    }

    public void setData(List<Recruit> data) {
        this.data = data;
    }
}
