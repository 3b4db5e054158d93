/*
 * Requests a user token from the server API, using the phone's device ID as the user ID and a
 * fixed anonymous display name. getInstance lazily creates one shared instance. getToken builds a
 * form-encoded body, posts it through HttpUtil with the app key and secret, and parses the JSON
 * reply into a TokenResult with Gson.
 */
package com.qf.ytreal.utils.rong;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

public class LRongutils {
    private static final String UTF8 = "UTF-8";

    /**
     * appKey 在融云连接开发者的唯一标识
     */
    private static final String AppKey = "YOUR_APP_KEY";
    private static final String AppSecret = "YOUR_APP_SECRET";
    private static LRongutils instance;

    private LRongutils() {
    }

    public static LRongutils getInstance() {

        if (instance == null) {
            instance = new LRongutils();
        }

        return instance;

    }

    /**
     * 使用网络请求获取获取token
     *
     * @return TokenResult 服务端返回结果
     */
    public TokenResult getToken(Context context) {

        // Stays null if any step inside the try throws, so callers get null instead of an
        // exception.
        TokenResult r = null;
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        try {
            StringBuilder params = new StringBuilder();
            params.append("&userId=").append(URLEncoder.encode(imei, UTF8));
            params.append("&name=").append(URLEncoder.encode("匿名用户", UTF8));
            params.append("&portraitUri=").append(URLEncoder.encode("", UTF8));
            String strParams = params.toString();
            // Every parameter is appended with a leading "&", so the first one is stripped, giving
            // "userId=...&name=...&portraitUri=".
            if (strParams.indexOf("&") == 0) {
                strParams = strParams.substring(1, strParams.length());
            }
            String url = "/user/getToken.json";
            HttpURLConnection conn = HttpUtil.CreatePostHttpConnection(HostType.API, AppKey, AppSecret, url, "application/x-www-form-urlencoded");
            HttpUtil.setBodyParameter(strParams, conn);
            String result = HttpUtil.returnResult(conn);
            Gson gson = new Gson();
            r = gson.fromJson(result, TokenResult.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }
}
