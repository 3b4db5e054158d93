/*
 * Adds to BaseModel a list of UserMyTour records; the list is stored and returned without copying.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class UserMyTourModel extends BaseModel {
    private List<UserMyTour> data;

    public List<UserMyTour> getData() {
        return data;
    }

    public void setData(List<UserMyTour> data) {
        this.data = data;
    }
}
