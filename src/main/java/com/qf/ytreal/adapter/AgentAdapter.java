/*
 * ListView adapter over a list of UserMyAgent. Each row shows the agent's photo, name, address and
 * remark, plus a chat button that opens a RongIM private chat and a call button that opens the
 * phone dialer. Rows are reused through convertView, and their children are looked up through
 * LViewHolder.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.UserMyAgent;
import com.qf.ytreal.utils.LImageLoaderUtils;
import com.qf.ytreal.utils.LViewHolder;

import io.rong.imkit.RongIM;

import java.util.List;

public class AgentAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<UserMyAgent> mUserMyAgentList;
    private Context context;

    /**
     * The list is held by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    public AgentAdapter(Context context, List<UserMyAgent> mUserMyAgentList) {
        this.context = context;
        this.mUserMyAgentList = mUserMyAgentList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mUserMyAgentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mUserMyAgentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; it is inflated without a
            // parent.
            convertView = layoutInflater.inflate(R.layout.list_agent, null);
        }
        final ImageView iv_agent_photo = LViewHolder.get(convertView, R.id.iv_agent_photo);
        TextView tv_name = LViewHolder.get(convertView, R.id.tv_name);
        TextView tv_place = LViewHolder.get(convertView, R.id.tv_place);
        TextView tv_content = LViewHolder.get(convertView, R.id.tv_content);
        ImageView iv_call = LViewHolder.get(convertView, R.id.iv_call);
        ImageView iv_chat = LViewHolder.get(convertView, R.id.iv_chat);

        // Final so the click listeners can capture it. The listeners are replaced on every bind,
        // so a recycled row's buttons always act on the agent it currently shows.
        final UserMyAgent entiy = mUserMyAgentList.get(position);
        // With no head image, a bundled default photo is shown; otherwise the server path is
        // appended to the fixed host prefix and loaded as a round image.
        if (TextUtils.isEmpty(entiy.getImgHead())) {
            iv_agent_photo.setImageResource(R.drawable.de_agent_photo);
        } else {
            LImageLoaderUtils.getInstance().displayRoundImage(context, "http://house-api.example" + entiy.getImgHead(), iv_agent_photo);
        }
        // Empty or null fields show as blank text, except the remark, which falls back to the
        // placeholder "暂无备注".
        tv_name.setText(TextUtils.isEmpty(entiy.getRealName()) ? "" : entiy.getRealName());
        tv_place.setText(TextUtils.isEmpty(entiy.getAddress()) ? "" : entiy.getAddress());
        tv_content.setText(TextUtils.isEmpty(entiy.getSaid()) ? "暂无备注" : entiy.getSaid());

        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id becomes the chat target id through string concatenation, and the
                // login name is passed as the chat title.
                RongIM.getInstance().startPrivateChat(context, entiy.getId() + "", entiy.getLoginName());
            }
        });
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number in the dialer; the user still has to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entiy.getPhoneNumber()));
                // NEW_TASK lets the dial screen start even when the adapter's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
