/*
 * Extends BaseModel with a list of MoreApart records; getData returns the stored list itself, or
 * null.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

public class MoreApartModel extends BaseModel {
    private List<MoreApart> data;

    public List<MoreApart> getData() {
        return data;
    }

    public void setData(List<MoreApart> data) {
        this.data = data;
    }
}
