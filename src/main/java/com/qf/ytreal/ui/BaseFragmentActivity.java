/*
 * Base class for the app's activities. onCreate builds the progress dialog and Gson, then calls
 * the subclass hooks setContentView(), findViewById() and setListener() in that order, so views
 * are inflated before they are looked up and given listeners. When isTitleView is true,
 * setContentView(int) stacks the shared title layout above the page layout, and the title helpers
 * read views from it. It also offers activity jumps with extras, JSON posting through
 * MyApplication.post, failure toasts and Gson parsing, mirroring BaseFragment.
 */
package com.qf.ytreal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 所有页面的基类: 标题栏、页面跳转、网络请求
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public CustomProDialog customProDialog;
    public Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customProDialog = new CustomProDialog(this);
        gson = new Gson();
        setContentView();
        findViewById();
        setListener();
    }

    /**
     * These no-argument hooks are separate from the framework's setContentView(int) and
     * findViewById(int), which they sit beside as overloads.
     */
    public abstract void setContentView();

    public abstract void findViewById();

    public abstract void setListener();

    /** true: 页面上方显示标题栏(返回 + 标题) */
    protected abstract boolean isTitleView();

    public abstract JSONObject getJSONObject() throws JSONException;

    @Override
    public void setContentView(int layoutResID) {
        // isTitleView is called while onCreate is still running, so its answer must not depend on
        // views found later.
        if (!isTitleView()) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // With attachToRoot true, each inflated layout is appended to root in call order, putting
        // the title on top and the page below it.
        getLayoutInflater().inflate(R.layout.layout_title, root, true);
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    public void setLeftBtn(View.OnClickListener listener) {
        // Needs the title layout, so it only finds layout_back when isTitleView is true or when
        // the page layout has its own layout_back.
        findViewById(R.id.layout_back).setOnClickListener(listener);
    }

    public void setViewTitle(String title) {
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
    }

    public void finishActivity() {
        finish();
    }

    public void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jumpActivity(Class<?> cls, boolean isFinish, Map<String, Object> map) {
        startActivity(putExtras(new Intent(this, cls), map));
        if (isFinish) {
            finish();
        }
    }

    /**
     * Variant for a single String extra; use the Map overload to pass more than one.
     */
    public void jumpActivity(Class<?> cls, boolean isFinish, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    public void jumpActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    /** 按值的类型放入 Intent: String、Integer 原样, 其余按 Serializable */
    static Intent putExtras(Intent intent, Map<String, Object> map) {
        // The map must not be null; an empty map leaves the intent unchanged.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                intent.putExtra(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(entry.getKey(), (Integer) value);
            } else {
                // Every other value, CondoTour for example, goes through the Serializable cast; a
                // value that is not Serializable throws ClassCastException here. Example: {"name":
                // "a", "tour": tour} gives one String extra and one Serializable extra.
                intent.putExtra(entry.getKey(), (Serializable) value);
            }
        }
        return intent;
    }

    public void postDataTask(JSONObject json, AjaxCallBack<String> callBack) throws JSONException {
        // Sends the request with this activity as the context.
        MyApplication.post(this, json, callBack);
    }

    public void onBaseFailure(String msg) {
        // Uses the activity itself, so unlike BaseFragment there is no detach check. A null msg
        // falls back to the default network failure text.
        Toast.makeText(this, msg == null ? "网络连接失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same rule as in BaseFragment: a non-null type is used before cls. gson is still null if this
     * is called before onCreate.
     */
    public <T> T fromJosn(String json, Type type, Class<T> cls) {
        if (type != null) {
            return gson.fromJson(json, type);
        }
        return gson.fromJson(json, cls);
    }
}
