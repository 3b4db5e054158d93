package com.qf.ytreal.utils;

import android.util.Log;

/**
 * 日志
 */
public class CL {
    private static final String TAG = "ytreal";

    public static void json(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
