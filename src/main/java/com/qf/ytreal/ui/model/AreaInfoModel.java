/*
 * Gson target for the full area list, next to the BaseModel status code.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * All areas (area/all/list).
 */
public class AreaInfoModel extends BaseModel {
    private List<AreaInfo> data;

    public List<AreaInfo> getData() {
        return data;
    }
}
