/*
 * Estimates a charge on a property price from a whole-number unit price and an area. The two
 * toggle views pick a mode, stored in isFirst, and restyle themselves to match. Tapping text_count
 * reads both inputs and shows the price total, a percentage of it, and that percentage rounded to
 * two decimals. dispatchTouchEvent hides the soft keyboard when a tap lands outside the focused
 * EditText, and no request is sent because setListener is empty and getJSONObject returns null.
 */
package com.qf.ytreal.activity.agent;

import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.ui.BaseFragmentActivity;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 税费计算界面
 */

public class ShuiFeiActivity extends BaseFragmentActivity implements View.OnClickListener {


    @Bind(R.id.text_first)
    TextView text_first;
    @Bind(R.id.text_second)
    TextView text_second;

    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.edit_area)
    EditText editArea;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.text_house)
    TextView textHouse;
    @Bind(R.id.text_qishui)
    TextView textQishui;
    @Bind(R.id.text_yinhua)
    TextView textYinhua;
    @Bind(R.id.text_sum)
    TextView textSum;


    /**
     * Starts true, so the area-based 1% or 1.5% rule applies until text_second is tapped.
     */
    private boolean isFirst = true;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_shuifei);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewById() {
        setViewTitle("税费计算器");
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }


    @Override
    @OnClick({R.id.text_first, R.id.text_second, R.id.text_count})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_first:
                // Each toggle restyles both views so that one shows as selected; results already
                // on screen are not recalculated until text_count is tapped again.
                text_second.setBackground(getResources().getDrawable(R.drawable.daikuan_right_n));
                text_second.setTextColor(getResources().getColor(R.color.title_text));
                text_first.setBackground(getResources().getDrawable(R.drawable.daikuan_left_p));
                text_first.setTextColor(getResources().getColor(R.color.white));
                isFirst = true;
                break;
            case R.id.text_second:
                text_second.setBackground(getResources().getDrawable(R.drawable.daikuan_right_p));
                text_second.setTextColor(getResources().getColor(R.color.white));
                text_first.setBackground(getResources().getDrawable(R.drawable.daikuan_left_n));
                text_first.setTextColor(getResources().getColor(R.color.title_text));
                isFirst = false;
                break;
            case R.id.text_count:
                // Empty input, or input that is no whole number, is rejected with the same toast.
                if (TextUtils.isEmpty(editMoney.getText().toString()) || TextUtils.isEmpty(editArea.getText().toString())) {
                    Toast.makeText(this, "单价或米数不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    int danjia;
                    int area;
                    try {
                        danjia = Integer.parseInt(editMoney.getText().toString());
                        area = Integer.parseInt(editArea.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "单价或米数不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Example in the first mode: area 90 and price 10000 give 900000 and 9000.0 at
                    // 1%, while area 91 gives 910000 and 13650.0 at 1.5%.
                    if (isFirst) {
                        if (area <= 90) {
                            textHouse.setText((area * danjia) + "元");
                            // This shows the raw double, so it can carry many decimals; only
                            // textSum goes through getDecimal.
                            textQishui.setText((area * danjia) * 0.01 + "元");
                            textSum.setText(number_dec.getDecimal((area * danjia) * 0.01) + "元");
                        } else {
                            textHouse.setText((area * danjia) + "元");
                            textQishui.setText((area * danjia) * 0.015 + "元");
                            textSum.setText(number_dec.getDecimal((area * danjia) * 0.015) + "元");
                        }
                    } else {
                        // The second mode uses 1.5% whatever the area.
                        textHouse.setText((area * danjia) + "元");
                        textQishui.setText((area * danjia) * 0.015 + "元");
                        textSum.setText(number_dec.getDecimal((area * danjia) * 0.015) + "元");
                    }
                }

                break;
        }
    }

    static class number_dec {
        /**
         * NaN gives 0; otherwise the exact binary value of the double is rounded half-up to two
         * places, so 1.125 becomes 1.13. An infinite value would make the BigDecimal constructor
         * throw.
         */
        public static double getDecimal(double value) {
            if (Double.isNaN(value)) {
                return 0;
            }
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and focus is read before super dispatches the tap, so v is
        // the view that held focus before it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        boolean flag = false;
        // Focus on a view that is not an EditText, or no focus at all, leaves the keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a tap exactly on an edge counts as outside. Example: an
            // EditText at (100, 200) sized 300 by 50 keeps the keyboard for a tap at (250, 225)
            // and hides it for (250, 300).
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token skips the call; HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }
}
