/*
 * Gson target for the knowledge list answer: the status code plus the MainKnow items in data.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Knowledge list (news/api/knowledge/list).
 */
public class KnowLedgeModel extends BaseModel {
    private List<MainKnow> data;

    public List<MainKnow> getData() {
        return data;
    }
}
