/*
 * Shows a house detail page in a WebView. findViewById reads the listing type and id from the
 * launching intent and builds url, which setLoadUrl hands to BaseWebViewActivity, so the URL
 * exists only once findViewById has run. The activity also registers with EventBus there and
 * unregisters in onDestroy.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseWebViewActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手，新房详情   p/detail
 */

public class HouseDetailsActivity extends BaseWebViewActivity implements View.OnClickListener {

    @Bind(R.id.webview)
    WebView webView;
    private String url;
    private String part = "";
    private String type = "1";
    private String apartmentId = "";
    @Override
    protected boolean isTitleView() {
        return false;
    }

    @Override
    public WebView initWebView() {
        return webView;
    }

    @Override
    public String setLoadUrl() {
        return url;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sec_hou_detail);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if(getIntent()!=null){
            type = getIntent().getStringExtra("type");
            apartmentId = getIntent().getStringExtra("apartmentId");
        }
        // Type "1" selects the new-house path keyed by housingId, "2" the second-hand path, and
        // every other value the rental path; the last two both take apartmentId.
        if(type.equals("1"))
            part = "/new/ap/p/detail?housingId=";
        else if(type.equals("2"))
            part = "/second/ap/p/detail?apartmentId=";
        else
            part = "/second/ap/p/rent/detail?apartmentId=";//租房
        url = "http://house.example"+part+apartmentId;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finishActivity();
                break;
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    /**
     * Empty handler for String events; greenrobot EventBus 2 requires a subscriber to declare at
     * least one onEvent method before register accepts it.
     */
    public void onEventMainThread(String event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
