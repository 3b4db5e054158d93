/*
 * Stand-in for the XG (Tencent) push SDK: the push service can't be had here. registerPush records the
 * account (SharedPreferences "tpush", key "account") and answers through its callback with a token.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    public static void registerPush(Context context, final String account, final XGIOperateCallback callback) {
        context.getSharedPreferences("tpush", Context.MODE_PRIVATE).edit().putString("account", account).commit();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(Integer.toHexString(account.hashCode()), 0);
            }
        });
    }
}
