/*
 * Drives a shared multi-select popup for apartment types. showPopueWindow works as a toggle: a
 * call while the window is open closes it. Otherwise it inflates a fresh view, rebuilds or reuses
 * the static item list and adapter, wires the row and button clicks, and drops the window below
 * the anchor. Row taps flip selection flags on the shared HouseType objects; 重置 clears them, and
 * 确定 closes the window and hands the selected ids to the OnHouseTypeListener. The list and adapter
 * are static, so selections outlive one window and even release(), which clears only the instance
 * and the adapter.
 */
package com.qf.ytreal.custom.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.HouseTypeAdapter;
import com.qf.ytreal.ui.model.HouseType;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型选择（多选）. Confirm sends the ids of the picked types as strings (sent as
 * apartmentTypeList; the server keys apartment types by id); none picked sends an empty list (no
 * filter).
 */
public class HouseTypePopupWindow extends MyPopupWindow implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {

    private View mHouseTypeView;
    private LinearLayout layout_house_all;
    private ListView lv_type;
    private TextView tv_reset, tv_sure;
    private OnHouseTypeListener mOnHouseTypeListener; //户型条件

    /**
     * Kept across shows; rebuilt only when showPopueWindow gets a non-null list.
     */
    private static List<HouseType> mHouseTypeList; //户型列表
    /**
     * Bound to mHouseTypeList; onItemClick and the reset button index and refresh it, so both must
     * refer to the same list object.
     */
    private static HouseTypeAdapter mHouseTypeAdapter;
    private static HouseTypePopupWindow instance;

    //单写模式
    private HouseTypePopupWindow() {
    }

    /**
     * Created lazily on the first call; after release() the next call builds a new window, whose
     * listener starts out null.
     */
    public static HouseTypePopupWindow getInstance() {
        if (instance == null) {
            instance = new HouseTypePopupWindow();
        }
        return instance;
    }

    /**
     * Drops the shared window with what it holds of its screen (views, adapters, listener); the
     * screen calls this from onDestroy, and the next getInstance() makes a new window.
     */
    public static void release() {
        instance = null;
        mHouseTypeAdapter = null;
    }

    //弹框初始化
    private void popupWindowInit(Context context) {
        // Each show inflates a new layout, so the view fields always point at the latest one; they
        // stay null until the first show, which is why this runs before the adapter and click
        // listeners are set.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHouseTypeView = inflater.inflate(R.layout.popup_house_type, null);
        layout_house_all = (LinearLayout) mHouseTypeView.findViewById(R.id.layout_house_all);
        lv_type = (ListView) mHouseTypeView.findViewById(R.id.lv_type);
        tv_reset = (TextView) mHouseTypeView.findViewById(R.id.tv_reset);
        tv_sure = (TextView) mHouseTypeView.findViewById(R.id.tv_sure);
    }

    //显示户型
    public void showPopueWindow(Context context, ViewGroup view, List<HouseType> houseTypes) {
        if (isShowing()) {
            this.dismiss();
        } else {
            popupWindowInit(context);
            // A non-null list replaces the items and the adapter; null keeps the previous items
            // and their selections.
            if (houseTypes != null) {
                if (mHouseTypeList != null) {
                    mHouseTypeList.clear();
                    mHouseTypeList = null;
                }
                mHouseTypeAdapter = null;
            }
            // Reached with a null field either after a replacement or on the very first show; a
            // first show with a null argument gives an empty list and an empty ListView.
            if (mHouseTypeList == null) {
                mHouseTypeList = new ArrayList<>();
                if (houseTypes != null) {
                    mHouseTypeList.addAll(houseTypes);
                }
            }
            // After release(), a show with a null argument builds a new adapter over the kept list
            // here, so earlier selections appear again.
            if (mHouseTypeAdapter == null) {
                mHouseTypeAdapter = new HouseTypeAdapter(context, mHouseTypeList);
            }
            lv_type.setAdapter(mHouseTypeAdapter);
            lv_type.setOnItemClickListener(this);
            tv_reset.setOnClickListener(this);
            tv_sure.setOnClickListener(this);
            //设置弹框的View
            this.setContentView(mHouseTypeView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体的半透明背景
            ColorDrawable cd = new ColorDrawable(0x99000000);
            this.setBackgroundDrawable(cd);
            // ACTION_UP outside the content panel closes the window; the touch still passes on.
            setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The panel bounds come from getLeft/getTop, relative to its parent, and are
                    // compared with the event coordinates as the interceptor receives them; points
                    // on an edge count as inside.
                    int x_lt = layout_house_all.getLeft();
                    int y_lt = layout_house_all.getTop();
                    int x_rb = layout_house_all.getLeft() + layout_house_all.getWidth();
                    int y_rb = layout_house_all.getTop() + layout_house_all.getHeight();
                    int x = (int) event.getX(); //点击处的X轴坐标
                    int y = (int) event.getY(); //点击处的Y轴坐标
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (x < x_lt || x > x_rb || y < y_lt || y > y_rb) {
                            if (isShowing()) dismiss();
                        }
                    }
                    return false;
                }
            });
            //设置弹出窗体不可聚焦
            this.setFocusable(false);
            // onHouseTypeShow is called only after the show call has been made.
            this.showAsDropDown(view);
            if (mOnHouseTypeListener != null) {
                mOnHouseTypeListener.onHouseTypeShow();
            }
            // Registered again on every show, replacing the previous one; it fires for any
            // dismissal, including the toggle branch and taps outside the panel.
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mOnHouseTypeListener != null) {
                        mOnHouseTypeListener.onHouseTypeDis();
                    }
                }
            });
        }
    }

    /**
     * Multi-select: each tap toggles one type.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes mHouseTypeList directly, which works because the adapter was built over
        // this same list.
        mHouseTypeList.get(position).setIsSelected(!mHouseTypeList.get(position).isSelected());
        mHouseTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // dismiss() runs first, so onHouseTypeDis fires before onHouseTypeSure.
            case R.id.tv_sure:
                dismiss();
                List<String> typeList = new ArrayList<>();
                for (HouseType houseType : mHouseTypeList) {
                    if (houseType.isSelected()) {
                        // The id is turned into text by concatenation, so a type with id 3 adds
                        // "3"; the result follows list order, not tap order.
                        typeList.add("" + houseType.getId());
                    }
                }
                if (mOnHouseTypeListener != null) {
                    mOnHouseTypeListener.onHouseTypeSure(typeList);
                }
                break;
            case R.id.tv_reset:
                // Reset only clears the flags and leaves the window open; a following 确定 then
                // sends an empty list.
                for (HouseType houseType : mHouseTypeList) {
                    houseType.setIsSelected(false);
                }
                mHouseTypeAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    //户型条件选中回调接口
    public interface OnHouseTypeListener {
        //显示回调
        public void onHouseTypeShow();

        //确定回调，选中户型的id
        public void onHouseTypeSure(List<String> typeList);

        //隐藏回调
        public void onHouseTypeDis();
    }

    /**
     * The listener lives on the instance, so it has to be set again after release() and a new
     * getInstance().
     */
    public void setOnHouseTypeListener(OnHouseTypeListener onHouseTypeListener) {
        this.mOnHouseTypeListener = onHouseTypeListener;
    }
}
