/*
 * Opens a chat screen whose title and target id come from the query parameters of the intent's
 * data URI. It registers the activity with MyApplication and shows a back button that finishes it.
 */
package com.qf.ytreal.activity;

import android.view.View;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationActivity extends BaseFragmentActivity {

    /**
     * Default title, replaced in setContentView by the URI's title parameter.
     */
    private String title = "聊天";
    private String targetId;

    @Override
    public void setContentView() {
        setContentView(R.layout.conversation);
        MyApplication.getInstance().addActivity(this);
        // Both values come from the query string of the launch URI; title replaces the default
        // that findViewById displays.
        title = getIntent().getData().getQueryParameter("title").toString();
        targetId = getIntent().getData().getQueryParameter("targetId");
    }
    @Override
    public void findViewById() {
        setViewTitle(title);
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }
    @Override
    public void setListener() {

    }
    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }
}
