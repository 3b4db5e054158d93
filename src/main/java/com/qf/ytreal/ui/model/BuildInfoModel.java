/*
 * Gson target for a building's detail answer: the status code plus the housing object.
 */
package com.qf.ytreal.ui.model;

/**
 * Building details (housing/api/housing/info).
 */
public class BuildInfoModel extends BaseModel {
    private BuildInfo housing;

    public BuildInfo getHousing() {
        return housing;
    }
}
