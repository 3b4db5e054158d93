package com.qf.ytreal.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.UrlWebActivity;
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
 * 信鸽推送消息: 存为 PushMsg, 通知消息列表刷新, 并在通知栏提示(点开为推送页面)
 * customContent: {"pushId": 1, "url": "http://..."}
 */
public class XGMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        PushMsg pushMsg = new PushMsg();
        try {
            JSONObject custom = new JSONObject(message.getCustomContent());
            pushMsg.setPushId(custom.getInt("pushId"));
            pushMsg.setUrl(custom.optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        pushMsg.setTitle(message.getTitle());
        pushMsg.setContent(message.getContent());
        pushMsg.setPushTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        LUserUtil.getInstance().addPushMsg(context, pushMsg);
        EventBus.getDefault().post("refresh_msg");

        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "0");
        intent.putExtra("pushId", pushMsg.getPushId());
        intent.putExtra("url", pushMsg.getUrl());
        intent.putExtra("title", pushMsg.getTitle());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(pushMsg.getPushId(), new NotificationCompat.Builder(context, "push")
                .setSmallIcon(R.drawable.splash_bg)
                .setContentTitle(pushMsg.getTitle())
                .setContentText(pushMsg.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, pushMsg.getPushId(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
