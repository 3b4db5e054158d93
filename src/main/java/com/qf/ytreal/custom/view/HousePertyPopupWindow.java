/*
 * Shows a full-screen dimmed drop-down where the user ticks building types and decoration options,
 * then confirms or resets. The input list is copied by reference into mHousePertyUserList, and
 * onClick reads building types from its first element and decorations from its second.
 * HousePertyAdapter reports taps through onHousePertyBuild and onHousePertyDecorate, which flip
 * flags on those shared objects and refresh the list. Confirm gathers the ticked ids and sign
 * names as strings for OnHousePertyListener. The window is a single shared instance, dropped by
 * release().
 */
package com.qf.ytreal.custom.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.HousePertyAdapter;
import com.qf.ytreal.ui.model.HouseDecorate;
import com.qf.ytreal.ui.model.HousePerty;
import com.qf.ytreal.ui.model.HousePertyUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房的物业信息
 */

public class HousePertyPopupWindow extends MyPopupWindow implements android.view.View.OnClickListener,
        HousePertyAdapter.OnHousePertyListener {
	
	private View mNewHouseView;
	private LinearLayout layout_newh_all;
	private ListView lv_perty;
	private TextView tv_reset, tv_sure;

    /**
     * Holds the caller's HousePertyUser objects, so ticking here changes their flags too. A null
     * list on show keeps the previous one along with its ticks.
     */
    private List<HousePertyUser> mHousePertyUserList; //物业主列表
    /**
     * Holds the results of the last confirm, passed to the listener as these same list objects.
     */
    private List<String> buildTypeList = new ArrayList<>(); //建筑类型
    private List<String> decorationList = new ArrayList<>(); //装修情况

    private static HousePertyPopupWindow instance;
	//单写模式
	private HousePertyPopupWindow() {}
	/**
	 * Creates the shared window on the first call and returns the same one until release() clears
	 * it.
	 */
	public static HousePertyPopupWindow getInstance() {
		if (instance == null) {
			instance = new HousePertyPopupWindow();
		}
		return instance;
	}
	/**
	 * Drops the shared window with what it holds of its screen (views, adapter, listener); the
	 * screen calls this from onDestroy, and the next getInstance() makes a new window.
	 */
	public static void release() {
		instance = null;
	}
	//弹框初始化
	private void popupWindowInit(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated on every show, before the data reset below, so the adapter is attached to fresh
		// views each time.
		mNewHouseView = inflater.inflate(R.layout.layout_newh_perty, null);
		layout_newh_all = (LinearLayout) mNewHouseView.findViewById(R.id.layout_newh_all);
		lv_perty = (ListView) mNewHouseView.findViewById(R.id.lv_perty);
		tv_reset = (TextView) mNewHouseView.findViewById(R.id.tv_reset);
		tv_sure = (TextView) mNewHouseView.findViewById(R.id.tv_sure);
	}
	//显示
	public void showPopueWindow(Context context, ViewGroup view, List<HousePertyUser> housePerties) {
		if (this.isShowing()) {
			this.dismiss();
		} else {
            popupWindowInit(context);
            // New data drops the list and adapter so both are rebuilt; null data reuses them.
            if (housePerties != null) { //每次显示必须初始化，此处初始化逻辑属性
                if (mHousePertyUserList != null) {
                    mHousePertyUserList.clear();
                    mHousePertyUserList = null;
                }
                mHousePertyAdapter = null;
            }
            if (mHousePertyUserList == null) {
                mHousePertyUserList = new ArrayList<>();
                mHousePertyUserList.addAll(housePerties);
            }
            if (mHousePertyAdapter == null) {
                mHousePertyAdapter = new HousePertyAdapter(context, mHousePertyUserList);
            }
			lv_perty.setAdapter(mHousePertyAdapter);
            mHousePertyAdapter.setOnHousePertyListener(this);
			tv_reset.setOnClickListener(this);
			tv_sure.setOnClickListener(this);
			//设置弹框的View
			this.setContentView(mNewHouseView);
			//设置弹出窗体的宽
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			//设置弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			//设置弹出窗体的半透明背景
			ColorDrawable cd = new ColorDrawable(0x99000000);
			this.setBackgroundDrawable(cd);
            // Uses the same outside-tap rule as the area window: a finger lift outside
            // layout_newh_all dismisses, and returning false keeps normal touch handling.
            setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x_lt = layout_newh_all.getLeft();
                    int y_lt = layout_newh_all.getTop();
                    int x_rb = layout_newh_all.getLeft() + layout_newh_all.getWidth();
                    int y_rb = layout_newh_all.getTop() + layout_newh_all.getHeight();
                    int x = (int) event.getX(); //点击处的X轴坐标
                    int y = (int) event.getY(); //点击处的Y轴坐标
                    //点击内容区域之外时关闭弹框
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
			//显示PopupWindow
			this.showAsDropDown(view);
            if (mOnHousePertyListener != null) {
                mOnHousePertyListener.onHousePertyShow();
            }
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mOnHousePertyListener != null) {
                        mOnHousePertyListener.onHousePertyDis();
                    }
                }
            });
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.tv_sure:
                // Both result lists are emptied first so that only this confirm's ticks are sent.
                // For example, building types with ids 1 and 3 ticked give ["1", "3"].
                buildTypeList.clear(); //建筑类型
                decorationList.clear(); //装修情况
                for (HousePerty housePerty :
                        mHousePertyUserList.get(0).getBuildTypeList()) {
                    if (housePerty.isSelected()) {
                        buildTypeList.add("" + housePerty.getId());
                    }
                }
                for (HouseDecorate houseDecorate :
                        mHousePertyUserList.get(1).getDecorateList()) {
                    if (houseDecorate.isSelected()) {
                        decorationList.add("" + houseDecorate.getSignName());
                    }
                }
                // The listener is called before dismiss, so onHousePertySure comes before
                // onHousePertyDis.
                mOnHousePertyListener.onHousePertySure(buildTypeList, decorationList);
                dismiss();
                break;
            case R.id.tv_reset:
                // Reset only clears the flags and redraws; the listener is not called.
                // decorationList keeps its last confirmed values until the next confirm clears it.
                for (HousePerty housePerty :
                        mHousePertyUserList.get(0).getBuildTypeList()) {
                    housePerty.setIsSelected(false);
                }
                for (HouseDecorate houseDecorate :
                        mHousePertyUserList.get(1).getDecorateList()) {
                    houseDecorate.setIsSelected(false);
                }
                mHousePertyAdapter.notifyDataSetChanged();
                buildTypeList.clear();
                break;

            default:
                break;
		}
	}

    /**
     * This is an instance field, unlike the area window's static adapters, so release() drops it
     * with the window.
     */
    private HousePertyAdapter mHousePertyAdapter; //物业主列表适配器

    @Override
    public void onHousePertyBuild(int parentItem, int item) { //建筑类型
        // parentItem and item come from the adapter's row and option positions, and each call
        // flips exactly one flag.
        mHousePertyUserList.get(parentItem).getBuildTypeList().get(item).setIsSelected(!mHousePertyUserList.get(parentItem).getBuildTypeList().get(item).isSelected());
        mHousePertyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHousePertyDecorate(int parentItem, int item) { //装修情况
        // Works like onHousePertyBuild, but on the decoration list of the given row.
        mHousePertyUserList.get(parentItem).getDecorateList().get(item).setIsSelected(!mHousePertyUserList.get(parentItem).getDecorateList().get(item).isSelected());
        mHousePertyAdapter.notifyDataSetChanged();
    }

    private OnHousePertyListener mOnHousePertyListener; //物业条件

    //物业条件选中回调接口
    public interface OnHousePertyListener {
        //显示回调
        public void onHousePertyShow();

        //确定回调，建筑类型和装修情况
        public void onHousePertySure(List<String> buildType,
                                     List<String> decorations);

        //隐藏回调
        public void onHousePertyDis();
    }
    //物业条件回调设置
    public void setOnHousePertyListener(OnHousePertyListener onHousePertyListener) {
        this.mOnHousePertyListener = onHousePertyListener;
    }
}
