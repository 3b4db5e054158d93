/*
 * Entry menu for free registration. Each of four layouts opens its own registration screen through
 * jumpActivity, and the back control closes this one. The menu sends nothing itself.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费登记 -选择 买房，卖房，租房，求租
 */
public class FreeRegistActivity extends BaseFragmentActivity implements View.OnClickListener{

    @Bind(R.id.layout_buy_hou)
    RelativeLayout layoutBuyHou;
    @Bind(R.id.layout_sell_hou)
    RelativeLayout layoutSellHou;
    @Bind(R.id.layout_rent_hou)
    RelativeLayout layoutRentHou;
    @Bind(R.id.layout_seekrent_hou)
    RelativeLayout layoutSeekrentHou;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_free_regist);
    }

    @Override
    public void findViewById() {
        // Has to run before setListener, which dereferences these bound layouts.
        ButterKnife.bind(this);
        setLeftBtn(this);
        setViewTitle("\u514d\u8d39\u767b\u8bb0");
    }

    @Override
    public void setListener() {
        layoutBuyHou.setOnClickListener(this);
        layoutSellHou.setOnClickListener(this);
        layoutRentHou.setOnClickListener(this);
        layoutSeekrentHou.setOnClickListener(this);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Nothing in this class posts a request, so no body is built and null is returned.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each case passes one target class to jumpActivity, and only layout_back calls
        // finishActivity; any other id does nothing.
        switch (v.getId()){
            case R.id.layout_buy_hou:       //买房
                jumpActivity(FreeBuyHouseActivity.class);
                break;
            case R.id.layout_sell_hou:      //卖房
                jumpActivity(FreeSellHouseActivity.class);
                break;
            case R.id.layout_rent_hou:      //租房
                jumpActivity(FreeTentHouseActivity.class);
                break;
            case R.id.layout_seekrent_hou:      //租客租房
                jumpActivity(FreeTentOutActivity.class);
                break;
            case R.id.layout_back:              //返回
                finishActivity();
                break;
        }
    }
}
