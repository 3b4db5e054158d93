/*
 * Adds to BaseModel a list of MainNewHouse records, the same element type NewHouseListModel
 * carries.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class UserMyFavourModel extends BaseModel {
    private List<MainNewHouse> data;

    public List<MainNewHouse> getData() {
        return data;
    }

    public void setData(List<MainNewHouse> data) {
        this.data = data;
    }
}
