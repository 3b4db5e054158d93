/*
 * Hosts a two-page pager of chat messages and notifications. The left and right header items
 * switch between the pages; setCenterBtn sets them up with this fragment as their click listener.
 * It issues no request of its own: loadData does nothing and getJSONObject returns null.
 */
package com.qf.ytreal.fragment.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.adapter.MyFragmentPageAdapter;
import com.qf.ytreal.custom.view.MyViewPager;
import com.qf.ytreal.fragment.ChatMessageFragment;
import com.qf.ytreal.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息主页
 */

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.viewpager)
    MyViewPager viewpager;
    private View mView;
    private List<Fragment> mFragmentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, null);
        viewInit();
        return mView;
    }

    private void viewInit() {
        ButterKnife.bind(this, mView);
        setCenterBtn(mView, "聊天", "通知", true, false, false
                , this, this);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new ChatMessageFragment());
        mFragmentList.add(new NotifyFragment());
        // The pages are children of this fragment, so its child fragment manager manages them.
        viewpager.setAdapter(new MyFragmentPageAdapter(getChildFragmentManager(), mFragmentList));
        // A limit equal to the page count, here 2, keeps both pages alive whichever one is shown.
        viewpager.setOffscreenPageLimit(mFragmentList.size());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_center_left:
                setCenLeftSelected(mView);
                // Passing false jumps straight to the page without the scroll animation. The right
                // item does the same for page 1.
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.layout_center_right:
                setCenRightSelected(mView);
                viewpager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
