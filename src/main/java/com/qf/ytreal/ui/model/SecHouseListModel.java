/*
 * Adds to BaseModel a list of MainSecHouse records, kept by reference and null until setData runs.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class SecHouseListModel extends BaseModel {
    private List<MainSecHouse> data;

    public List<MainSecHouse> getData() {
        return data;
    }

    public void setData(List<MainSecHouse> data) {
        this.data = data;
    }
}
