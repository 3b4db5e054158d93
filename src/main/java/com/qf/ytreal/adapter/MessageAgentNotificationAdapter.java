/*
 * Binds push messages to RecyclerView rows, showing each message's title, content and push time.
 * An unread dot appears only for messages not marked read. The base adapter is used without a type
 * argument, so each item is cast to PushMsg when bound. The list must hold only PushMsg objects.
 */
package com.qf.ytreal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseRvAdapter;
import com.qf.ytreal.ui.BaseViewHolder;
import com.qf.ytreal.ui.model.PushMsg;

import java.util.List;

/**
 * 中介系统消息中心
 */
public class MessageAgentNotificationAdapter extends BaseRvAdapter {
    public MessageAgentNotificationAdapter(List<PushMsg> list, int itemLayoutId) {
        super(list, itemLayoutId);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        TextView tv_title = holder.get(R.id.tv_title);
        TextView tv_content = holder.get(R.id.tv_content);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView text_point_one = holder.get(R.id.text_point_one);

        // The cast is required because the base class is raw here; any other element type throws
        // ClassCastException at bind time.
        PushMsg entiy = (PushMsg) mList.get(position);

        tv_title.setText(entiy.getTitle());
        tv_content.setText(entiy.getContent());
        tv_time.setText(entiy.getPushTime());

        // Both branches set visibility because rows are recycled; setting only one would leave a
        // stale dot state from the previous message.
        if (entiy.isRead()) {
            text_point_one.setVisibility(View.GONE);
        } else {
            text_point_one.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the base-class list, so the list must be non-null.
        return mList.size();
    }
}
