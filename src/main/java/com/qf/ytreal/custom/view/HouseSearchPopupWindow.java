/*
 * Shows a full-screen chooser below a given view offering three house types, coded "0", "1" and
 * "2". One shared window is reused. Each show inflates a fresh layout, highlights the type passed
 * in, and wires the three choices to onClick. A tap closes the window and hands the tapped type's
 * code to the listener, which also hears when the window is shown and dismissed.
 */
package com.qf.ytreal.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qf.ytreal.R;

public class HouseSearchPopupWindow extends MyPopupWindow implements
        View.OnClickListener {

    private LinearLayout layout_house_all;
    private TextView tv_new_house_t, tv_sec_house_t, tv_tent_house_t;
    private View mHouseSearchView;
    private OnHouseSearchListener mOnHouseSearchListener;

    private static HouseSearchPopupWindow instance;

    private HouseSearchPopupWindow() {
    }

    public static HouseSearchPopupWindow getInstance() {
        if (instance == null) {
            instance = new HouseSearchPopupWindow();
        }
        return instance;
    }

    /**
     * Drops the shared window with what it holds of its screen (views, adapters, listener); the
     * screen calls this from onDestroy, and the next getInstance() makes a new window.
     */
    public static void release() {
        instance = null;
    }


    private void popupWindowInit(Context context, String houType) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHouseSearchView = inflater.inflate(
                R.layout.layout_house_search, null);

        layout_house_all = (LinearLayout) mHouseSearchView.findViewById(R.id.layout_house_all);
        tv_new_house_t = (TextView) mHouseSearchView.findViewById(R.id.tv_new_house_t);
        tv_sec_house_t = (TextView) mHouseSearchView.findViewById(R.id.tv_sec_house_t);
        tv_tent_house_t = (TextView) mHouseSearchView.findViewById(R.id.tv_tent_house_t);

        // Set on every show because the views were just inflated again.
        tv_new_house_t.setOnClickListener(this);
        tv_sec_house_t.setOnClickListener(this);
        tv_tent_house_t.setOnClickListener(this);

        // Every choice is first drawn unselected, then the passed type gets white text and the
        // selected shape. Any code other than "0" or "1", such as "2", highlights the third
        // choice.
        if (houType.equals("0")) {
            viewInit();

            tv_new_house_t.setTextColor(Color.parseColor("#ffffff"));
            tv_new_house_t.setBackgroundResource(R.drawable.shape_search_pre);
        } else if (houType.equals("1")) {
            viewInit();
            tv_sec_house_t.setTextColor(Color.parseColor("#ffffff"));
            tv_sec_house_t.setBackgroundResource(R.drawable.shape_search_pre);
        } else {
            viewInit();
            tv_tent_house_t.setTextColor(Color.parseColor("#ffffff"));
            tv_tent_house_t.setBackgroundResource(R.drawable.shape_search_pre);
        }

    }

    /**
     * Puts all three choices in the unselected look so that only the one highlighted afterwards
     * stands out.
     */
    private void viewInit() {
        tv_new_house_t.setTextColor(Color.parseColor("#555555"));
        tv_new_house_t.setBackgroundResource(R.drawable.shape_search_n);
        tv_sec_house_t.setTextColor(Color.parseColor("#555555"));
        tv_sec_house_t.setBackgroundResource(R.drawable.shape_search_n);
        tv_tent_house_t.setTextColor(Color.parseColor("#555555"));
        tv_tent_house_t.setBackgroundResource(R.drawable.shape_search_n);
    }

    public void showPopueWindow(Context context, ViewGroup parent, String houType) {

        // A call while showing closes the window instead, so the same call opens and closes the
        // chooser.
        if (this.isShowing()) {

            this.dismiss();

        } else {
            popupWindowInit(context, houType);
            this.setContentView(mHouseSearchView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            ColorDrawable dw = new ColorDrawable(0x99000000);
            this.setBackgroundDrawable(dw);

            // Dismiss when a touch is released outside the content panel.
            setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int xLt = layout_house_all.getLeft();
                    // The panel box runs from its left and top to left plus width and top plus
                    // height. For example, with left 0, top 0, width 1080, height 400, a release
                    // at y 700 is outside and dismisses.
                    int yLt = layout_house_all.getTop();
                    int xRb = layout_house_all.getLeft()
                            + layout_house_all.getWidth();
                    int yRb = layout_house_all.getTop()
                            + layout_house_all.getHeight();
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        if ((x < xLt || x > xRb || y < yLt || y > yRb)) {

                            if (isShowing()) {

                                dismiss();
                            }
                        }
                    }

                    // Returning false leaves the touch unconsumed, so taps still reach the three
                    // choices.
                    return false;
                }
            });

            this.setFocusable(false);
            this.showAsDropDown(parent);
            if (mOnHouseSearchListener != null) {
                mOnHouseSearchListener.onHouseSearchShow();
            }

            // A new dismiss listener replaces the one from the previous show.
            setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                    if (mOnHouseSearchListener != null) {
                        mOnHouseSearchListener.onHouseSearchDis();
                    }

                }
            });
        }
    }

    /**
     * Implemented by the owning screen: onHouseSearchSure gets the chosen code, and the other two
     * mark the chooser being shown and hidden.
     */
    public interface OnHouseSearchListener {

        void onHouseSearchSure(String houType);

        void onHouseSearchShow();

        void onHouseSearchDis();
    }

    public void setOnHouseSearchListener(
            OnHouseSearchListener mOnHouseSearchListener) {
        this.mOnHouseSearchListener = mOnHouseSearchListener;
    }

    @Override
    public void onClick(View view) {
        // Codes sent match the ones popupWindowInit reads, so passing the result back to
        // showPopueWindow highlights the same choice. dismiss runs first, so onHouseSearchDis
        // comes before onHouseSearchSure.
        switch (view.getId()) {
            case R.id.tv_new_house_t:
                dismiss();
                if (mOnHouseSearchListener != null) {
                    mOnHouseSearchListener.onHouseSearchSure("0");
                }
                break;
            case R.id.tv_sec_house_t:
                dismiss();
                if (mOnHouseSearchListener != null) {
                    mOnHouseSearchListener.onHouseSearchSure("1");
                }
                break;
            case R.id.tv_tent_house_t:
                dismiss();
                if (mOnHouseSearchListener != null) {
                    mOnHouseSearchListener.onHouseSearchSure("2");
                }
                break;

            default:
                break;
        }
    }

}
