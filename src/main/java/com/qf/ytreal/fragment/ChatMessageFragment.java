/*
 * Shows the RongIM conversation list in a ListView and opens a chat on tap. mChatList is the
 * adapter's own backing list. onResume clears and refills it in place, then notifies the adapter,
 * so the list is current each time the screen returns.
 */
package com.qf.ytreal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.qf.ytreal.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 消息 -聊天: 已打开过的会话列表, 点击再次进入会话
 */
public class ChatMessageFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView lvChat;
    /**
     * The same list object is passed to the SimpleAdapter, so it must be refilled in place and
     * never replaced.
     */
    private List<Map<String, String>> mChatList = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_chat_message, container, false);
        lvChat = (ListView) mView.findViewById(R.id.lv_chat);
        // The empty view shows while mChatList has no rows.
        lvChat.setEmptyView(mView.findViewById(R.id.tv_chat_empty));
        mAdapter = new SimpleAdapter(getActivity(), mChatList, R.layout.list_item_chat,
                new String[]{"title", "targetId"}, new int[]{R.id.tv_chat_title, R.id.tv_chat_target});
        lvChat.setAdapter(mAdapter);
        lvChat.setOnItemClickListener(this);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadChat();
    }

    private void loadChat() {
        mChatList.clear();
        for (Conversation conversation : RongIM.getInstance().getConversationList()) {
            Map<String, String> map = new HashMap<>();
            String title = conversation.getConversationTitle();
            // A null or empty title falls back to the target id, so every row shows some text.
            map.put("title", title == null || title.length() == 0 ? conversation.getTargetId() : title);
            map.put("targetId", conversation.getTargetId());
            mChatList.add(map);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> chat = mChatList.get(position);
        // The target id and shown title from the tapped row open a private chat.
        RongIM.getInstance().startPrivateChat(getActivity(), chat.get("targetId"), chat.get("title"));
    }
}
