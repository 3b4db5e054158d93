package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Pictures of a building (housing/api/housing/photo).
 */
public class BigImgModel extends BaseModel {
    private List<BigImg> data;

    public List<BigImg> getData() {
        return data;
    }
}
