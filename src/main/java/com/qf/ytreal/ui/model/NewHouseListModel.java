/*
 * Adds to BaseModel a list of MainNewHouse records, stored by reference and null until setData
 * runs.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class NewHouseListModel extends BaseModel {
    private List<MainNewHouse> data;

    public List<MainNewHouse> getData() {
        return data;
    }

    public void setData(List<MainNewHouse> data) {
        this.data = data;
    }
}
