/*
 * Agent home screen that shows the logged-in account and routes each menu button to an agent page.
 * Logging out clears the stored user and replaces this screen with the user home. A static
 * reference to the running instance is set in setContentView and cleared in onDestroy, but only if
 * it still points to this instance. getJSONObject returns null because this screen sends no
 * request of its own.
 */
package com.qf.ytreal.activity.agent;

import android.view.View;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.ForgetActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.utils.LUserUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人首页: 各经纪人页面的入口和退出登录
 */
public class MainAgentActivity extends BaseFragmentActivity implements View.OnClickListener {

    /** 正在运行的经纪人首页, 没有时为 null */
    private static MainAgentActivity instance;

    /**
     * Filled once in findViewById from the stored user; it does not refresh while the screen stays
     * open.
     */
    private TextView tvAgentName;

    public static MainAgentActivity getInstance() {
        return instance;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main_agent);
        // Set while the layout is created, so getInstance returns this screen from that point
        // until onDestroy.
        instance = this;
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void findViewById() {
        setViewTitle("经纪人");
        // This is a home screen: there is nothing to go back to.
        findViewById(R.id.layout_back).setVisibility(View.GONE);
        tvAgentName = (TextView) findViewById(R.id.tv_agent_name);
        AgentModel user = LUserUtil.getInstance().getUser(this);
        // With no stored user, or a user without a login name, the label shows only the prefix.
        tvAgentName.setText("当前帐号：" + (user == null || user.getLoginName() == null ? "" : user.getLoginName()));
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_manager_passenger).setOnClickListener(this);
        findViewById(R.id.tv_clientele_source).setOnClickListener(this);
        findViewById(R.id.tv_manager_renting).setOnClickListener(this);
        findViewById(R.id.tv_manager_two_house).setOnClickListener(this);
        findViewById(R.id.tv_my_appointment).setOnClickListener(this);
        findViewById(R.id.tv_change_pwd).setOnClickListener(this);
        findViewById(R.id.tv_business).setOnClickListener(this);
        findViewById(R.id.tv_shuifei).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // This screen posts nothing, so no request body is built.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_manager_passenger://客源管理
                jumpActivity(ManagerPassengerActivity.class);
                break;
            case R.id.tv_clientele_source://录入客源
                jumpActivity(ClienteleSourceActivity.class);
                break;
            case R.id.tv_manager_renting://租房管理
                jumpActivity(ManagerRentingActivity.class);
                break;
            case R.id.tv_manager_two_house://二手房管理
                jumpActivity(ManagerTwoHouseActivity.class);
                break;
            case R.id.tv_my_appointment://我的约看
                jumpActivity(MineAppointmentToSeeActivity.class);
                break;
            case R.id.tv_change_pwd://修改密码
                jumpActivity(ForgetActivity.class);
                break;
            case R.id.tv_business://贷款计算
                jumpActivity(BusinessActivity.class);
                break;
            case R.id.tv_shuifei://税费计算
                jumpActivity(ShuiFeiActivity.class);
                break;
            case R.id.tv_logout://退出登录
                // The user is cleared before the jump, so the user home that opens next finds
                // nobody logged in.
                LUserUtil.getInstance().clearUser(this);
                jumpActivityAndFinish(MainUserActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer agent home may already have taken the static slot; only clear it if it still
        // holds this instance.
        if (instance == this) {
            instance = null;
        }
    }
}
