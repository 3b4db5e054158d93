/*
 * Shows a web page in a WebView; the url and title come from intent extras and are handed to the
 * web-view base class through initWebView and setLoadUrl. When the "type" extra is "0", opening
 * the page marks the push message named by the "pushId" extra as read and posts "refresh_msg" on
 * the default EventBus. In that case leaving through the back button or back key opens the user or
 * agent main screen if that screen has no live instance, chosen by whether a user is stored.
 * Otherwise leaving just finishes this activity.
 */
package com.qf.ytreal.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.ui.BaseWebViewActivity;
import com.qf.ytreal.utils.LUserUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlWebActivity extends BaseWebViewActivity implements View.OnClickListener {

    @Bind(R.id.webview)
    WebView webview;
    private String url;
    private String title;
    private String type;

    @Override
    protected boolean isTitleView() {
        return true;
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);

        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");

            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");

            // A missing pushId extra marks id 0 as read.
            if(!TextUtils.isEmpty(type) && type.equals("0")) {
                LUserUtil.getInstance().setPushMsgReaded(this,getIntent().getIntExtra("pushId",0));
                // Subscribers of the default bus receive the plain string "refresh_msg" as the
                // event.
                EventBus.getDefault().post("refresh_msg");
            }

        }
        // onClick below handles layout_back, so this activity is passed as the listener.
        setLeftBtn(this);
        // The title may be null if the caller gave no "title" extra.
        setViewTitle(title);
    }

    @Override
    public WebView initWebView() {
        return webview;
    }

    @Override
    public String setLoadUrl() {
        // Returns the "url" extra, which is null when the caller gave none.
        return url;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_url_web);

    }

    @Override
    public void setListener() {

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                // Same routing as onKeyDown: a new main screen is opened only when its instance is
                // null; every other path simply finishes this activity.
                if (!TextUtils.isEmpty(type) && type.equals("0")) {
                    if(LUserUtil.getInstance().getUser(UrlWebActivity.this) == null){
                        if(MainUserActivity.getInstance() == null){
                            jumpActivityAndFinish(MainUserActivity.class);
                        }else{
                            finishActivity();
                        }
                    }else{
                        if(MainAgentActivity.getInstance() == null){
                            jumpActivityAndFinish(MainAgentActivity.class);
                        }else{
                            finishActivity();
                        }
                    }
                }else {
                    finishActivity();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when a main screen must be opened; in every other case it
        // falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(type) && type.equals("0")) {
            if(LUserUtil.getInstance().getUser(UrlWebActivity.this) == null){
                if(MainUserActivity.getInstance() == null){
                    jumpActivityAndFinish(MainUserActivity.class);
                    return true;
                }
            }else{
                if(MainAgentActivity.getInstance() == null){
                    jumpActivityAndFinish(MainAgentActivity.class);
                    return true;
                }
            }
        }
        // Other keys, and back when a main screen instance already exists, get the default
        // handling of the base class.
        return super.onKeyDown(keyCode, event);
    }
}
