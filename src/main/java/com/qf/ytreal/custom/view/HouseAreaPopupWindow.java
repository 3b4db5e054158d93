/*
 * Shows a full-screen dimmed drop-down for picking one district and any of its streets from a flat
 * AreaInfo list. dataInit splits the input into level-3 entries for the left column and level-4
 * entries grouped by parent id. Tapping a left row refills the right column from that row's group,
 * and tapping a right row toggles it. The sure button dismisses the window and reports the
 * district id and the ticked street ids to OnHouseAreaListener. The lists and adapters are static
 * and shared through the single instance, and they persist between shows until a non-null list or
 * release() resets them.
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
import com.qf.ytreal.adapter.NewHouseLeftAreaAdapter;
import com.qf.ytreal.adapter.NewHouseRightAreaAdapter;
import com.qf.ytreal.ui.model.AreaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新房的区域类型信息
 */

public class HouseAreaPopupWindow extends MyPopupWindow implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {

    private int screenWidth;
    private View mNewHouseView;
    private LinearLayout layout_newh_all;
    private ListView lvLeft, lvRight;
    private TextView tv_sure;
    /**
     * -1 means no district has been picked; a confirm in that state sends -1 with an empty street
     * list.
     */
    private long areaId = -1; //区域id
    /**
     * This is the result list handed to onHouseAreaSure as the field itself. It is cleared on
     * every confirm and on every show with new data, so a listener that keeps the reference will
     * see those clears.
     */
    private List<Long> streetIds = new ArrayList<>(); //片区

    /**
     * These fields are static, so the district lists, group map and adapters outlive a window
     * instance. showPopueWindow rebuilds them only after it has reset them to null.
     */
    private static List<AreaInfo> mAreaLeftList; //区域一级列表
    private static HashMap<Long, List<AreaInfo>> mHashMap; //区域二级符合列表
    private static List<AreaInfo> mAreaRightList; //区域二级列表
    private static NewHouseLeftAreaAdapter mNewHouseLeftAreaAdapter;
    private static NewHouseRightAreaAdapter mNewHouseRightAreaAdapter;
    /**
     * Holds a copy of the last input list. Only its null-ness is checked, to decide whether
     * dataInit must run.
     */
    private static List<AreaInfo> mAreaAllList; //区域总列表
    private static HouseAreaPopupWindow instance;

    //单写模式
    private HouseAreaPopupWindow() {
    }

    /**
     * Creates the shared window on the first call and returns the same one afterwards, until
     * release() clears it.
     */
    public static HouseAreaPopupWindow getInstance() {
        if (instance == null) {
            instance = new HouseAreaPopupWindow();
        }
        return instance;
    }

    /**
     * Drops the shared window with what it holds of its screen (views, adapters, listener); the
     * screen calls this from onDestroy, and the next getInstance() makes a new window.
     */
    public static void release() {
        instance = null;
        // Only the adapters are cleared here, not the static lists; the next show builds new
        // adapters over whatever lists it ends up with.
        mNewHouseLeftAreaAdapter = null;
        mNewHouseRightAreaAdapter = null;
    }

    //弹框初始化
    private void popupWindowInit(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated afresh on every show, so each show gets new views and the
        // listeners are wired again below.
        mNewHouseView = inflater.inflate(R.layout.layout_newh_area, null);
        layout_newh_all = (LinearLayout) mNewHouseView.findViewById(R.id.layout_newh_all);
        lvLeft = (ListView) mNewHouseView.findViewById(R.id.lv_left);
        lvRight = (ListView) mNewHouseView.findViewById(R.id.lv_right);
        tv_sure = (TextView) mNewHouseView.findViewById(R.id.tv_sure);
        //设置区域选择左列表参数
        ViewGroup.LayoutParams laParams = lvLeft.getLayoutParams();
        // The left column takes two fifths of the screen width and the right three fifths; at 1080
        // px that is 432 and 648 px. Multiplying before dividing keeps integer truncation small.
        laParams.width = (screenWidth * 2 / 5);
        lvLeft.setLayoutParams(laParams);
        //设置区域选择右列表参数
        ViewGroup.LayoutParams laParams1 = lvRight.getLayoutParams();
        laParams1.width = (screenWidth * 3 / 5);
        lvRight.setLayoutParams(laParams1);
    }

    //显示区域
    public void showPopueWindow(Context context, ViewGroup view, List<AreaInfo> mAreaList) {
        // A call while the window is showing acts as a toggle and only dismisses it.
        if (isShowing()) {
            this.dismiss();
        } else {
            //重置逻辑属性
            if (mAreaList != null) {
                // New data wipes every cached list, both adapters and the chosen district and
                // streets. With null data, the previous lists and selections are kept and shown
                // again.
                if (mAreaAllList != null) {
                    mAreaAllList.clear();
                    mAreaAllList = null;
                }
                if (mAreaLeftList != null) {
                    mAreaLeftList.clear();
                    mAreaLeftList = null;
                }
                if (mHashMap != null) {
                    mHashMap.clear();
                    mHashMap = null;
                }
                if (mAreaRightList != null) {
                    mAreaRightList.clear();
                    mAreaRightList = null;
                }
                mNewHouseLeftAreaAdapter = null;
                mNewHouseRightAreaAdapter = null;
                areaId = -1;
                streetIds.clear();
            }
            //区域列表初始化
            popupWindowInit(context);
            //数据初始化，区域显示之前必须给列表更新数据，即是重新赋值
            if (mAreaAllList == null) {
                // This runs only when the reset above cleared the cache or nothing has been loaded
                // before.
                dataInit(mAreaList);
            }
            // The adapters are bound to the list objects themselves, so later clear and addAll
            // calls on mAreaRightList show up through notifyDataSetChanged without a new adapter.
            if (mNewHouseLeftAreaAdapter == null) {
                mNewHouseLeftAreaAdapter = new NewHouseLeftAreaAdapter(context, mAreaLeftList);
            }
            if (mNewHouseRightAreaAdapter == null) {
                mNewHouseRightAreaAdapter = new NewHouseRightAreaAdapter(context, mAreaRightList);
            }
            lvLeft.setAdapter(mNewHouseLeftAreaAdapter);
            lvRight.setAdapter(mNewHouseRightAreaAdapter);
            lvLeft.setOnItemClickListener(this);
            lvRight.setOnItemClickListener(this);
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
            // Dismisses on a finger lift outside layout_newh_all's bounds. Returning false lets
            // the touch continue to normal handling, so taps inside still reach the lists.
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
            // The show callback fires after showAsDropDown. The dismiss listener below is set on
            // every show and reports every dismiss, including the one in onClick.
            if (mOnHouseAreaListener != null) {
                mOnHouseAreaListener.onHouseAreaShow();
            }
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mOnHouseAreaListener != null) {
                        mOnHouseAreaListener.onHouseAreaDis();
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // One listener serves both lists, so the list's view id tells them apart.
        switch (adapterView.getId()) {
            case R.id.lv_left: //区域选择左列表
                // The right rows are the same objects stored in mHashMap, so their flags persist.
                // Picking a different district first clears the flags of the current street rows,
                // while tapping the already chosen district keeps them. For example, with district
                // 10 and street 101 ticked, tapping district 20 unticks 101, so going back to 10
                // shows it unticked.
                if (!mAreaLeftList.get(position).isSelected()) {
                    if (mAreaRightList == null || mAreaRightList.size() == 0) {
                    } else {
                        for (int j = 0; j < mAreaRightList.size(); j++) {
                            mAreaRightList.get(j).setIsSelected(false);
                        }
                    }
                }
                // The left column is single choice: all flags are cleared, then the tapped row is
                // set.
                for (int i = 0; i < mAreaLeftList.size(); i++) {
                    mAreaLeftList.get(i).setIsSelected(false);
                }
                mAreaLeftList.get(position).setIsSelected(true);
                mNewHouseLeftAreaAdapter.notifyDataSetChanged();
                areaId = mAreaLeftList.get(position).getId(); //保存一个区域id
                // The list is cleared and refilled in place rather than replaced, because the
                // right adapter holds this list. A district with no level-4 children leaves it
                // empty.
                mAreaRightList.clear();
                if (isExistKey(mAreaLeftList.get(position).getId(), mHashMap)) {
                    mAreaRightList.addAll(mHashMap.get(mAreaLeftList.get(position).getId()));
                }
                mNewHouseRightAreaAdapter.notifyDataSetChanged();
                break;
            case R.id.lv_right: //区域选择右列表
                // Right rows toggle, so any number of streets can be chosen.
                mAreaRightList.get(position).setIsSelected(!mAreaRightList.get(position).isSelected());
                mNewHouseRightAreaAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first, so onHouseAreaDis is called before onHouseAreaSure.
        dismiss();
        streetIds.clear(); //清空原列表数据
        // Streets are sent only when a district is chosen and at least one shown row is ticked;
        // otherwise the list stays empty.
        if (areaId != -1 && isExistStreet(mAreaRightList)) {
            for (AreaInfo areaInfo : mAreaRightList) {
                if (areaInfo.isSelected()) {
                    streetIds.add(areaInfo.getId());
                }
            }
        }
        mOnHouseAreaListener.onHouseAreaSure(areaId, streetIds);
    }

    private OnHouseAreaListener mOnHouseAreaListener; //区域条件

    //区域条件选中回调接口
    public interface OnHouseAreaListener {
        //显示回调
        public void onHouseAreaShow();

        /**
         * @param id      区域id
         * @param streets 片区id
         */
        public void onHouseAreaSure(long id, List<Long> streets);

        //隐藏回调
        public void onHouseAreaDis();
    }

    //区域条件回调设置
    public void setOnHouseAreaListener(OnHouseAreaListener onHouseAreaListener) {
        this.mOnHouseAreaListener = onHouseAreaListener;
    }

    /**
     * 区域列表数据初始化，包括装拆分、初始化数据
     */
    private void dataInit(List<AreaInfo> mAreaList) {
        // Only level-3 entries go to the left column and only level-4 entries into groups; other
        // levels are dropped. The right list starts empty until a district is tapped.
        List<AreaInfo> mAInfoList = new ArrayList<>();
        mAreaAllList = new ArrayList<>();
        mAreaAllList.addAll(mAreaList);
        mAreaLeftList = new ArrayList<>();
        mAreaRightList = new ArrayList<>();
        for (AreaInfo areaInfo : mAreaList) {
            if (areaInfo.getLevel() == 3) {
                mAreaLeftList.add(areaInfo);
            } else if (areaInfo.getLevel() == 4) {
                mAInfoList.add(areaInfo);
            }
        }
        mHashMap = areaListToHasMap(mAInfoList);
    }

    //由区域列表获取按父id分组的HashMap
    private HashMap<Long, List<AreaInfo>> areaListToHasMap(List<AreaInfo> mAreaInfoList) {
        HashMap<Long, List<AreaInfo>> mHashMap;
        if (mAreaInfoList == null && mAreaInfoList.size() == 0) {
            mHashMap = new HashMap<>();
        } else {
            mHashMap = new HashMap<>();
            // Tracks the parent ids seen so far, kept as strings. The first entry of a parent
            // creates its group and later ones append to it; for example, parent ids 5, 5, 7 give
            // {5: [first, second], 7: [third]} in input order.
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < mAreaInfoList.size(); i++) {
                if (idList.contains("" + mAreaInfoList.get(i).getParentId())) {
                    mHashMap.get(mAreaInfoList.get(i).getParentId()).add(mAreaInfoList.get(i));
                } else {
                    idList.add("" + mAreaInfoList.get(i).getParentId());
                    List<AreaInfo> mAInfoList = new ArrayList<>();
                    mAInfoList.add(mAreaInfoList.get(i));
                    mHashMap.put(mAreaInfoList.get(i).getParentId(), mAInfoList);
                }
            }
        }
        return mHashMap;
    }

    /**
     * 判断HashMap类型的数据中是否存在当前key
     */
    private boolean isExistKey(long mykey, HashMap<Long, List<AreaInfo>> hashMap) {
        boolean isExistKey = false;
        // Walks every entry comparing the unboxed key, which gives the same answer as containsKey
        // for these Long keys.
        Iterator<Map.Entry<Long, List<AreaInfo>>> iter = hashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Long, List<AreaInfo>> entry = iter.next();
            long key = entry.getKey();
            if (key == mykey) {
                isExistKey = true;
                break;
            }
        }
        return isExistKey;
    }

    /**
     * 判断区域街道列表是否存在选中的区域
     */
    private boolean isExistStreet(List<AreaInfo> areaStreetList) {
        boolean isExistStreet = false;
        // An empty list gives false.
        for (AreaInfo areaInfo : areaStreetList) {
            if (areaInfo.isSelected()) {
                isExistStreet = true;
                break;
            }
        }
        return isExistStreet;
    }
}
