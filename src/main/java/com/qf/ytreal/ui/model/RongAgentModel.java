/*
 * Adds to BaseModel one RongAgent instead of a list; null until setData runs.
 */
package com.qf.ytreal.ui.model;

public class RongAgentModel extends BaseModel {
    private RongAgent data;

    public RongAgent getData() {
        return data;
    }

    public void setData(RongAgent data) {
        this.data = data;
    }
}
