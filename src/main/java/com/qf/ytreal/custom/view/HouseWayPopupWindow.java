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

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.HouseWayAdapter;
import com.qf.ytreal.ui.model.HouseWay;

import java.util.ArrayList;
import java.util.List;

/**
 * 出租方式（单选）. A tap on a row selects it, closes the window and sends the row's id.
 */
public class HouseWayPopupWindow extends MyPopupWindow implements AdapterView.OnItemClickListener {

    private View mHouseWayView;
    private LinearLayout layout_house_all;
    private ListView lv_way;
    private OnHouseWayListener mOnHouseWayListener; //出租方式条件

    /**
     * Kept across shows; rebuilt only when showPopueWindow gets a non-null list.
     */
    private static List<HouseWay> mHouseWayList;
    private static HouseWayAdapter mHouseWayAdapter;
    private static HouseWayPopupWindow instance;

    //单写模式
    private HouseWayPopupWindow() {
    }

    public static HouseWayPopupWindow getInstance() {
        if (instance == null) {
            instance = new HouseWayPopupWindow();
        }
        return instance;
    }

    /**
     * Drops the shared window with what it holds of its screen (views, adapters, listener); the
     * screen calls this from onDestroy, and the next getInstance() makes a new window.
     */
    public static void release() {
        instance = null;
        mHouseWayAdapter = null;
    }

    //弹框初始化
    private void popupWindowInit(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHouseWayView = inflater.inflate(R.layout.popup_house_way, null);
        layout_house_all = (LinearLayout) mHouseWayView.findViewById(R.id.layout_house_all);
        lv_way = (ListView) mHouseWayView.findViewById(R.id.lv_way);
    }

    //显示出租方式
    public void showPopueWindow(Context context, ViewGroup view, List<HouseWay> houseWays) {
        // A second call while showing only closes the window, like a toggle.
        if (isShowing()) {
            this.dismiss();
        } else {
            popupWindowInit(context);
            // A non-null list replaces the items and the adapter; null keeps the previous items
            // and the selection.
            if (houseWays != null) {
                if (mHouseWayList != null) {
                    mHouseWayList.clear();
                    mHouseWayList = null;
                }
                mHouseWayAdapter = null;
            }
            if (mHouseWayList == null) {
                mHouseWayList = new ArrayList<>();
                if (houseWays != null) {
                    mHouseWayList.addAll(houseWays);
                }
            }
            if (mHouseWayAdapter == null) {
                mHouseWayAdapter = new HouseWayAdapter(context, mHouseWayList);
            }
            lv_way.setAdapter(mHouseWayAdapter);
            lv_way.setOnItemClickListener(this);
            //设置弹框的View
            this.setContentView(mHouseWayView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体的半透明背景
            ColorDrawable cd = new ColorDrawable(0x99000000);
            this.setBackgroundDrawable(cd);
            // ACTION_UP outside the content panel closes the window; the touch still passes on.
            setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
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
            this.showAsDropDown(view);
            if (mOnHouseWayListener != null) {
                mOnHouseWayListener.onHouseWayShow();
            }
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mOnHouseWayListener != null) {
                        mOnHouseWayListener.onHouseWayDis();
                    }
                }
            });
        }
    }

    /**
     * Single choice: the tapped row is the only selected one. dismiss() runs first, so
     * onHouseWayDis fires before onHouseWaySure.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        for (HouseWay houseWay : mHouseWayList) {
            houseWay.setIsSelected(false);
        }
        mHouseWayList.get(position).setIsSelected(true);
        mHouseWayAdapter.notifyDataSetChanged();
        dismiss();
        if (mOnHouseWayListener != null) {
            mOnHouseWayListener.onHouseWaySure(mHouseWayList.get(position).getId());
        }
    }

    //出租方式选中回调接口
    public interface OnHouseWayListener {
        //显示回调
        public void onHouseWayShow();

        //确定回调，出租方式id（0 不限，1 整租，2 合租）
        public void onHouseWaySure(long id);

        //隐藏回调
        public void onHouseWayDis();
    }

    public void setOnHouseWayListener(OnHouseWayListener onHouseWayListener) {
        this.mOnHouseWayListener = onHouseWayListener;
    }
}
