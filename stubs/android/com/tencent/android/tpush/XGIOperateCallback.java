/*
 * Stand-in for the XG (Tencent) push SDK's operation callback: the push service can't be had here.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
