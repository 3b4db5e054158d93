/*
 * Base class for the home page section fragments. It gives each section a shared progress dialog,
 * title bar helpers for a plain title or a pair of center toggle buttons, shortcuts for starting
 * activities, JSON posting through MyApplication.post, failure toasts and Gson parsing. Subclasses
 * supply loadData and getJSONObject. The view helpers take the section's inflated root view, which
 * needs the title bar ids used here or the lookups come back null. The dialog is only created in
 * onCreate.
 */
package com.qf.ytreal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 首页各栏目的基类: 标题、页面跳转、网络请求
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Built in onCreate from the hosting activity, so it is null before that; public so subclasses
     * use it directly.
     */
    public CustomProDialog customProDialog;
    private Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customProDialog = new CustomProDialog(getActivity());
    }

    /** 栏目切换进来时由首页调用 */
    public abstract void loadData();

    /**
     * Builds the request body for this section; a JSONException it throws passes on to the caller.
     */
    public abstract JSONObject getJSONObject() throws JSONException;

    public void setViewTitle(View root, String title) {
        // A plain section title: the back area is hidden and only the title text shows.
        root.findViewById(R.id.layout_back).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tv_base_title)).setText(title);
    }

    /**
     * 标题栏中间的两个切换按钮
     *
     * @param isLeftSelected 左边按钮是否选中
     * @param isShowBack     是否显示返回
     * @param isShowTitle    是否同时显示标题文字
     */
    public void setCenterBtn(View root, String left, String right, boolean isLeftSelected,
                             boolean isShowBack, boolean isShowTitle,
                             View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The back area and the title text follow the flags, while the center toggle pair is
        // always made visible.
        root.findViewById(R.id.layout_back).setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.tv_base_title).setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.layout_center).setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.tv_center_left)).setText(left);
        ((TextView) root.findViewById(R.id.tv_center_right)).setText(right);
        root.findViewById(R.id.layout_center_left).setOnClickListener(leftListener);
        root.findViewById(R.id.layout_center_right).setOnClickListener(rightListener);
        // Sets the starting highlight only; the click listeners can later move it with
        // setCenLeftSelected or setCenRightSelected.
        if (isLeftSelected) {
            setCenLeftSelected(root);
        } else {
            setCenRightSelected(root);
        }
    }

    public void setCenLeftSelected(View root) {
        setCenSelected(root, true);
    }

    public void setCenRightSelected(View root) {
        setCenSelected(root, false);
    }

    /**
     * The selected side gets an opaque white background and 0xFF2BB673 text, and the other side
     * gets a transparent background and white text. For example, left=true paints the left button
     * white with 0xFF2BB673 text and leaves the right button transparent with white text.
     */
    private void setCenSelected(View root, boolean left) {
        root.findViewById(R.id.layout_center_left).setBackgroundColor(left ? 0xFFFFFFFF : 0x00000000);
        root.findViewById(R.id.layout_center_right).setBackgroundColor(left ? 0x00000000 : 0xFFFFFFFF);
        ((TextView) root.findViewById(R.id.tv_center_left)).setTextColor(left ? 0xFF2BB673 : 0xFFFFFFFF);
        ((TextView) root.findViewById(R.id.tv_center_right)).setTextColor(left ? 0xFFFFFFFF : 0xFF2BB673);
    }

    public void jumpActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Extras are copied by BaseFragmentActivity.putExtras, so map values should be String, Integer
     * or Serializable. With isFinish set, the hosting activity finishes after the new one is
     * started.
     */
    public void jumpActivity(Class<?> cls, boolean isFinish, Map<String, Object> map) {
        startActivity(BaseFragmentActivity.putExtras(new Intent(getActivity(), cls), map));
        if (isFinish) {
            getActivity().finish();
        }
    }

    public void jumpActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        getActivity().finish();
    }

    /** 由本栏目接收结果(onActivityResult) */
    public void startActivityForResult(int requestCode, Class<?> cls) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    /**
     * Sends the request with the hosting activity as the context.
     */
    public void postDataTask(JSONObject json, AjaxCallBack<String> callBack) throws JSONException {
        MyApplication.post(getActivity(), json, callBack);
    }

    public void onBaseFailure(String msg) {
        // A request callback can arrive after the fragment is detached, when getActivity() returns
        // null, so no toast is shown then. A null msg shows the default network failure text.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg == null ? "网络连接失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-null type takes priority over cls, which lets callers parse generic types such as
     * lists; otherwise the plain class is used.
     */
    public <T> T fromJosn(String json, Type type, Class<T> cls) {
        if (type != null) {
            return gson.fromJson(json, type);
        }
        return gson.fromJson(json, cls);
    }
}
