/*
 * Shows a full-screen price filter below a given view, with a list of preset price ranges and two
 * fields for a typed minimum and maximum. One shared window is reused, and each show inflates a
 * fresh layout. The copied range list and its adapter live in static fields and are rebuilt only
 * when new ranges are passed. Tapping a range selects only that one and records its bounds in
 * minPri and maxPri. Confirming sends those bounds, or checks and sends typed ones when both
 * fields hold text. The listener also hears when the window is shown and dismissed.
 */
package com.qf.ytreal.custom.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.HousePriceAdapter;
import com.qf.ytreal.ui.model.HousePriceInfo;

import java.util.ArrayList;
import java.util.List;

public class HousePricePopupWindow extends MyPopupWindow implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {

    private LinearLayout layout_house_all;
    private EditText et_min_price, et_max_price;
    private TextView tv_make_sure;
    private ListView lv_price;
    private View mHousePriceView;
    private OnHousePriceListener mOnHousePriceListener;
    /**
     * Bounds sent at confirm; 0 and 0 until a range is tapped or typed, and set back to 0 when new
     * ranges arrive.
     */
    private long minPri = 0, maxPri = 0;
    /**
     * Static, like the adapter and range list, so it is shared by every instance; set on each show
     * and used for the toasts.
     */
    private static Context context;

    private static HousePricePopupWindow instance;

    private HousePricePopupWindow() {
    }

    public static HousePricePopupWindow getInstance() {
        if (instance == null) {
            instance = new HousePricePopupWindow();
        }
        return instance;
    }

    /**
     * Drops the shared window with what it holds of its screen (views, adapters, listener); the
     * screen calls this from onDestroy, and the next getInstance() makes a new window.
     */
    public static void release() {
        instance = null;
        // Also drops the static Context and adapter, which would otherwise outlive the instance;
        // the static range list is left as it is.
        context = null;
        mHousePriceAdapter = null;
    }

    private static HousePriceAdapter mHousePriceAdapter;
    /**
     * Shallow copy of the ranges last passed in; onItemClick changes the selected flags of its
     * entries.
     */
    private static List<HousePriceInfo> mHousePriceInfoList;

    private void popupWindowInit(Context context) {
        HousePricePopupWindow.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHousePriceView = inflater.inflate(
                R.layout.layout_house_price, null);

        layout_house_all = (LinearLayout) mHousePriceView.findViewById(R.id.layout_house_all);
        et_min_price = (EditText) mHousePriceView.findViewById(R.id.et_min_price);
        et_max_price = (EditText) mHousePriceView.findViewById(R.id.et_max_price);
        tv_make_sure = (TextView) mHousePriceView.findViewById(R.id.tv_make_sure);
        lv_price = (ListView) mHousePriceView.findViewById(R.id.lv_price);

    }

    public void showPopueWindow(Context context, ViewGroup parent, List<HousePriceInfo> housePriceInfos) {

        if (this.isShowing()) {

            this.dismiss();

        } else {

            popupWindowInit(context);

            // New ranges replace the list and adapter and reset the recorded bounds. With null,
            // the last list, its selection and the bounds are kept.
            if (housePriceInfos != null) {
                if (mHousePriceInfoList != null) {
                    mHousePriceInfoList.clear();
                    mHousePriceInfoList = null;
                }
                if (mHousePriceAdapter != null) {
                    mHousePriceAdapter = null;
                }

                minPri = 0;
                maxPri = 0;
            }

            if (mHousePriceInfoList == null) {
                mHousePriceInfoList = new ArrayList<HousePriceInfo>();
                mHousePriceInfoList.addAll(housePriceInfos);
            }

            if (mHousePriceAdapter == null) {
                mHousePriceAdapter = new HousePriceAdapter(context, mHousePriceInfoList);
            }

            lv_price.setAdapter(mHousePriceAdapter);
            // Row taps arrive at onItemClick, which records that range's bounds.
            lv_price.setOnItemClickListener(this);

            tv_make_sure.setOnClickListener(this);

            this.setContentView(mHousePriceView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            ColorDrawable dw = new ColorDrawable(0x99000000);
            this.setBackgroundDrawable(dw);

            // Dismiss when a touch is released outside the content panel.
            setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int xLt = layout_house_all.getLeft();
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

                    return false;
                }
            });

            // Focusable so the two EditText fields can take keyboard input, unlike the other two
            // panels, which are not focusable.
            this.setFocusable(true);
            this.showAsDropDown(parent);
            if (mOnHousePriceListener != null) {
                mOnHousePriceListener.onHousePriceShow();
            }

            setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                    if (mOnHousePriceListener != null) {
                        mOnHousePriceListener.onHousePriceDis();
                    }

                }
            });

        }
    }

    /**
     * Only tv_make_sure is registered with this listener, so the clicked view is not checked.
     */
    @Override
    public void onClick(View view) {

        // Both fields empty sends the bounds of the tapped range, or 0 and 0 if none was tapped.
        // For example, tapping a 100 to 200 range and then confirming sends (100, 200).
        if (TextUtils.isEmpty(et_min_price.getText().toString()) && TextUtils.isEmpty(et_max_price.getText().toString())) {

            // dismiss runs first, so the listener gets onHousePriceDis before onHousePriceSure.
            dismiss();
            mOnHousePriceListener.onHousePriceSure(minPri, maxPri);

        } else if (TextUtils.isEmpty(et_min_price.getText().toString())) {
            // Only one field filled: a toast asks for the missing one and the window stays open
            // with nothing sent.
            Toast.makeText(context, "请填写最小价格！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_max_price.getText().toString())) {
            Toast.makeText(context, "请填写最大价格！", Toast.LENGTH_SHORT).show();
        } else if (Long.valueOf(et_min_price.getText().toString()) > Long.valueOf(et_max_price.getText().toString())) {
            // Typed 500 and 300 put the minimum above the maximum, so a toast shows and nothing is
            // sent; equal values pass.
            Toast.makeText(context, "最小价格不能大于最大价格！", Toast.LENGTH_SHORT).show();
        } else {
            // Typed 300 and 500 pass the checks; they overwrite any tapped range's bounds and are
            // sent.
            minPri = Long.valueOf(et_min_price.getText().toString());
            maxPri = Long.valueOf(et_max_price.getText().toString());
            dismiss();
            mOnHousePriceListener.onHousePriceSure(minPri, maxPri);
        }

    }

    /**
     * Returns true at the first selected range, and false when the list is empty or none is
     * selected.
     */
    private boolean isExistSelected() {

        boolean flag = false;

        for (HousePriceInfo hpi : mHousePriceInfoList) {

            if (hpi.isSelected()) {
                flag = true;
                break;
            }

        }

        return flag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Selection is single: every flag is cleared before the tapped row is set, and the typed
        // fields are left untouched.
        for (int i = 0; i < mHousePriceInfoList.size(); i++) {
            mHousePriceInfoList.get(i).setIsSelected(false);
        }

        mHousePriceInfoList.get(position).setIsSelected(true);
        minPri = mHousePriceInfoList.get(position).getMinPrice();
        maxPri = mHousePriceInfoList.get(position).getMaxPrice();

        mHousePriceAdapter.notifyDataSetChanged();

    }

    /**
     * Implemented by the owning screen: onHousePriceSure gets the chosen bounds, and the other two
     * mark the panel being shown and hidden.
     */
    public interface OnHousePriceListener {

        void onHousePriceSure(long min, long max);

        void onHousePriceShow();

        void onHousePriceDis();
    }

    public void setOnHousePriceListener(
            OnHousePriceListener mOnHousePriceListener) {
        this.mOnHousePriceListener = mOnHousePriceListener;
    }


}
