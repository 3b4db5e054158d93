/*
 * Application object that keeps a static instance, set in onCreate, and a list of added
 * activities. Its post method sends every request: it adds a per-install device id and the
 * logged-in agent's adminId to the caller's JSON, then posts the JSON text to SERVER_URL. The
 * device id is a random UUID made on first use and kept in the "device" preferences.
 */
package com.qf.ytreal.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.utils.LUserUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyApplication extends Application {

    /** 服务器地址: 默认本机的服务端, 系统属性 ytreal.server 可改 */
    public static final String SERVER_URL = System.getProperty("ytreal.server", "http://127.0.0.1:8765/");

    /**
     * Null until onCreate runs, so getInstance must not be used before the application is created.
     */
    private static MyApplication instance;
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 把请求发到服务器; 带上本机标识(客户)和已登录经纪人的 adminId
     */
    public static void post(Context context, JSONObject json, AjaxCallBack<String> callBack) throws JSONException {
        // Adds the keys to the caller's own JSONObject, so the object is changed after the call.
        json.put("deviceId", getDeviceId(context));
        AgentModel user = LUserUtil.getInstance().getUser(context);
        if (user != null) {
            // Requests made by a customer who is not logged in carry only deviceId.
            json.put("adminId", user.getAdminId());
        }
        new FinalHttp().post(SERVER_URL, json.toString(), callBack);
    }

    private static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // The id is stored on first use, so later calls and later launches send the same
            // value.
            sp.edit().putString("deviceId", id).commit();
        }
        return id;
    }
}
