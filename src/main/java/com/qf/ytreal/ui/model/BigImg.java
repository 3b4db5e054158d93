package com.qf.ytreal.ui.model;

import java.io.Serializable;

/**
 * One picture of a building.
 */
public class BigImg implements Serializable {
    private String imgName;

    public String getImgName() {
        return imgName;
    }
}
