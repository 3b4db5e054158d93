/*
 * Shows a house price web page in a WebView, through a base web-view activity. findViewById sets
 * the title and back button, binds the WebView and stores the page address. The overrides
 * initWebView and setLoadUrl hand the WebView and the address back.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 查房价
 */
public class CheckHouPricesActivity extends BaseWebViewActivity implements View.OnClickListener{
	
	@Bind(R.id.webview)WebView webview;
	private String url;

	@Override
	public WebView initWebView() {
		// This is null until ButterKnife.bind in findViewById has run.
		return webview;
	}

	@Override
	public String setLoadUrl() {
		// This is null until findViewById assigns the address.
		return url;
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_check_price);
	}

	@Override
	public void findViewById() {
		setLeftBtn(this);
		setViewTitle("查房价");
		ButterKnife.bind(this);
		url = "http://portal.example/home/ap/p/housing/price";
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back button is routed here, via setLeftBtn(this); any other id is ignored.
		case R.id.layout_back:
			finishActivity();
			break;

		default:
			break;
		}
		
	}
}
