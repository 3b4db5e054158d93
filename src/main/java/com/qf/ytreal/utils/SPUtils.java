package com.qf.ytreal.utils;

import android.content.Context;

/**
 * SharedPreferences 读写
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
