/*
 * Adds to BaseModel a list of MainNewHouse records, stored without copying and null until setData
 * runs.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class UserNewHouseModel extends BaseModel {
    private List<MainNewHouse> data;

    public List<MainNewHouse> getData() {
        return data;
    }

    public void setData(List<MainNewHouse> data) {
        this.data = data;
    }
}
