/*
 * Stand-in for the XG (Tencent) push SDK's receiver base: the push service can't be had here. A message
 * arrives as the broadcast XGPushServer.ACTION_PUSH_MESSAGE and is handed to onTextMessage.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
