/*
 * Adds to BaseModel a list of TentHouse records; getData returns exactly what setData stored.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class TentHouseListModel extends BaseModel {
    private List<TentHouse> data;

    public List<TentHouse> getData() {
        return data;
    }

    public void setData(List<TentHouse> data) {
        this.data = data;
    }
}
