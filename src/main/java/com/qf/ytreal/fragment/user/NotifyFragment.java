/*
 * Lists the push messages saved through LUserUtil in a RecyclerView and opens one on tap. The list
 * loads when the view is created and reloads whenever EventBus posts the string "refresh_msg". The
 * fragment is registered on EventBus from onCreate to onDestroy. mPushMsgList is shared with the
 * adapter and refilled in place.
 */
package com.qf.ytreal.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.UrlWebActivity;
import com.qf.ytreal.adapter.MessageAgentNotificationAdapter;
import com.qf.ytreal.ui.model.PushMsg;
import com.qf.ytreal.utils.LUserUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 消息 -通知: 收到的推送消息, 未读的带红点; 点击打开消息页面并标为已读
 */
public class NotifyFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerNotify;
    private View tvEmpty;
    /**
     * Passed to the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<PushMsg> mPushMsgList = new ArrayList<>();
    private MessageAgentNotificationAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events can also arrive while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_notify, container, false);
        recyclerNotify = (RecyclerView) mView.findViewById(R.id.recycler_notify);
        tvEmpty = mView.findViewById(R.id.tv_notify_empty);
        recyclerNotify.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MessageAgentNotificationAdapter(mPushMsgList, R.layout.list_item_notification);
        recyclerNotify.setAdapter(mAdapter);
        // The adapter has no click hook: every row gets this fragment as its click listener.
        recyclerNotify.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(NotifyFragment.this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clears the listener so a detached row no longer points at this fragment.
                view.setOnClickListener(null);
            }
        });
        loadMsg();
        return mView;
    }

    /** 重新读取已保存的推送消息 */
    private void loadMsg() {
        // Before onCreateView there is no adapter or empty view, so an early event does nothing;
        // onCreateView loads the list later.
        if (mAdapter == null) {
            return;
        }
        mPushMsgList.clear();
        List<PushMsg> list = LUserUtil.getInstance().getPushMsg(getActivity());
        if (list != null) {
            mPushMsgList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // The empty text shows only when no message was saved.
        tvEmpty.setVisibility(mPushMsgList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION comes back for a row being removed; the size check also skips a row whose
        // position is beyond the current list.
        int position = recyclerNotify.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= mPushMsgList.size()) {
            return;
        }
        PushMsg pushMsg = mPushMsgList.get(position);
        // UrlWebActivity marks the message read and posts "refresh_msg", which reloads this list.
        Intent intent = new Intent(getActivity(), UrlWebActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("pushId", pushMsg.getPushId());
        intent.putExtra("url", pushMsg.getUrl());
        intent.putExtra("title", pushMsg.getTitle());
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread for every posted String; only "refresh_msg" triggers
     * a reload.
     */
    public void onEventMainThread(String event) {
        if ("refresh_msg".equals(event)) {
            loadMsg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
