/*
 * Gson target for the tour list answer: the status code plus the tours in data.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * House-viewing tours (housing/api/visitTeam/list).
 */
public class CondoTourModel extends BaseModel {
    private List<CondoTour> data;

    public List<CondoTour> getData() {
        return data;
    }
}
