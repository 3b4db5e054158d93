/*
 * Gson target for the property filter choices, giving build types and decorations as two separate
 * lists next to the status code.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Build types and decorations (housing/api/buildType/list).
 */
public class HousePertyModel extends BaseModel {
    private List<HousePerty> buildTypeList;
    private List<HouseDecorate> decorateList;

    public List<HousePerty> getBuildTypeList() {
        return buildTypeList;
    }

    public List<HouseDecorate> getDecorateList() {
        return decorateList;
    }
}
