/*
 * Stand-in for the XG (Tencent) push service's sending side: the push service can't be had here.
 * sendTextMessage delivers a message to this device's app as the broadcast that XGPushBaseReceiver reads.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushServer {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";

    public static void sendTextMessage(Context context, String title, String content, String customContent) {
        Intent intent = new Intent(ACTION_PUSH_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("custom_content", customContent);
        context.sendBroadcast(intent);
    }
}
