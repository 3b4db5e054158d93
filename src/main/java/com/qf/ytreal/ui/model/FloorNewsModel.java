/*
 * Gson target for the news list answer, next to the BaseModel status code.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * News list.
 */
public class FloorNewsModel extends BaseModel {
    private List<FloorNews> data;

    public List<FloorNews> getData() {
        return data;
    }
}
