/*
 * Turns each incoming push text message into a PushMsg, stores it through LUserUtil, then posts
 * the string "refresh_msg" on the default EventBus so subscribers can reload the message list. If
 * the custom content is not JSON or has no integer pushId, the message is dropped: nothing is
 * stored and nothing is posted.
 */
package com.qf.ytreal.receiver;

import android.content.Context;

import com.qf.ytreal.ui.model.PushMsg;
import com.qf.ytreal.utils.LUserUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * 信鸽推送消息: 存为 PushMsg, 通知消息列表刷新
 * customContent: {"pushId": 1, "url": "http://..."}
 */
public class XGMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        PushMsg pushMsg = new PushMsg();
        try {
            JSONObject custom = new JSONObject(message.getCustomContent());
            // getInt throws when pushId is missing or not a number, and the catch then discards
            // the whole message; optString does not throw when url is missing.
            pushMsg.setPushId(custom.getInt("pushId"));
            pushMsg.setUrl(custom.optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        pushMsg.setTitle(message.getTitle());
        pushMsg.setContent(message.getContent());
        // The time stored is when this device received the message, read from the device clock and
        // kept to the minute.
        pushMsg.setPushTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        LUserUtil.getInstance().addPushMsg(context, pushMsg);
        // Posted only after the message is saved, so a subscriber that reloads sees the new entry.
        EventBus.getDefault().post("refresh_msg");
    }
}
