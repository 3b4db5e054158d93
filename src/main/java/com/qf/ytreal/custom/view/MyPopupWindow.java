package com.qf.ytreal.custom.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the filter popups (area, price, type, way, property, search).
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow() {
        super();
    }

    /**
     * From API 24 a MATCH_PARENT drop-down covers the whole screen, anchor included. The height
     * is cut to the space below the anchor, so the filter bar stays visible and tappable.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
