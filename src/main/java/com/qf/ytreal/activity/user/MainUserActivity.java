/*
 * User home screen with four bottom tabs, and only one tab fragment is visible at a time. showTab
 * hides every other tagged fragment, then adds or shows the chosen one, and commits at once. It
 * then recolours the tab labels and runs the fragment's loadData the first time the tab is shown
 * in this activity. If the fragment's view does not exist yet, the load is parked in pendingLoad
 * and runs in onStart. A static instance reference is kept from setContentView until onDestroy.
 */
package com.qf.ytreal.activity.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.fragment.MainFragment;
import com.qf.ytreal.fragment.user.AgentFragment;
import com.qf.ytreal.fragment.user.MessageFragment;
import com.qf.ytreal.fragment.user.MineFragment;
import com.qf.ytreal.ui.BaseFragment;
import com.qf.ytreal.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户首页: 底部四个栏目(首页、管家、消息、我的), 每次只显示一个
 */
public class MainUserActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * The index order here must match the tabs array, the newTab cases and onClick: 0 main, 1
     * agent, 2 message, 3 mine.
     */
    private static final String[] TAGS = {"tab_main", "tab_agent", "tab_message", "tab_mine"};

    /** 正在运行的首页, 没有时为 null */
    private static MainUserActivity instance;

    private TextView[] tabs;
    /** Tabs whose loadData has run in this activity */
    private boolean[] loaded = new boolean[TAGS.length];
    /**
     * A tab added while the activity is still being created has no view yet; its loadData runs
     * in onStart, once the fragment views exist.
     */
    private BaseFragment pendingLoad;

    public static MainUserActivity getInstance() {
        return instance;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main_user);
        instance = this;
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void findViewById() {
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_main),
                (TextView) findViewById(R.id.tv_tab_agent),
                (TextView) findViewById(R.id.tv_tab_message),
                (TextView) findViewById(R.id.tv_tab_mine)};
    }

    @Override
    public void setListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The main tab is shown once the listeners are in place, which also triggers its first
        // load.
        showTab(0);
    }

    @Override
    protected boolean isTitleView() {
        return false;
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_main:
                showTab(0);
                break;
            case R.id.tv_tab_agent:
                showTab(1);
                break;
            case R.id.tv_tab_message:
                showTab(2);
                break;
            case R.id.tv_tab_mine:
                showTab(3);
                break;
        }
    }

    /**
     * Index 0, and any index outside 1 to 3, falls through to the main fragment.
     */
    private BaseFragment newTab(int index) {
        switch (index) {
            case 1:
                return new AgentFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MineFragment();
            default:
                return new MainFragment();
        }
    }

    /**
     * Shows the tab at index and hides the others. A tab shown for the first time is added (or
     * found again after a restore) and then loads its data.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Looking fragments up by tag also finds those the FragmentManager restored after
            // recreation, so they are hidden instead of duplicated.
            Fragment other = fm.findFragmentByTag(TAGS[i]);
            if (other != null && i != index) {
                ft.hide(other);
            }
        }
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(TAGS[index]);
        if (fragment == null) {
            fragment = newTab(index);
            ft.add(R.id.layout_content, fragment, TAGS[index]);
        } else {
            ft.show(fragment);
        }
        // commitNow attaches the fragment before getView is checked below; an asynchronous commit
        // would leave the check seeing no view.
        ft.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.main_green : R.color.text_gray));
        }
        // loaded is per activity, so a fragment restored into a new activity still loads once
        // there.
        if (!loaded[index]) {
            loaded[index] = true;
            if (fragment.getView() != null) {
                fragment.loadData();
            } else {
                pendingLoad = fragment;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pendingLoad != null) {
            BaseFragment fragment = pendingLoad;
            // The field is cleared before the call, so a later onStart does not run the same load
            // again.
            pendingLoad = null;
            fragment.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer home screen may already own the static slot; only clear it if it still holds
        // this instance.
        if (instance == this) {
            instance = null;
        }
    }
}
