package com.qf.ytreal.ui.model;

/**
 * One menu entry of the home page grid.
 */
public class MenuListModel {
    private int drawableId;
    private String menuName;

    public MenuListModel(int drawableId, String menuName) {
        this.drawableId = drawableId;
        this.menuName = menuName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getMenuName() {
        return menuName;
    }
}
