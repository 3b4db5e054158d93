/*
 * Shows a fixed "about us" web page in a WebView with JavaScript and pinch zoom enabled, and gives
 * the title bar a title and a back button that closes the screen.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 关于我们
 */
public class AboutOursActivity extends BaseFragmentActivity {

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_about_ours);
		WebView webview = (WebView)findViewById(R.id.webview);
		webview.loadUrl("http://portal.example/index/ap/p/about");
		WebSettings webSettings = webview.getSettings();
		// Pinch zoom stays available through the built-in controls, while the on-screen zoom
		// buttons are hidden.
		webSettings.setJavaScriptEnabled(true);
		//设置使页面支持缩放
		webSettings.setSupportZoom(true);
		//设置出现缩放工具
		webSettings.setBuiltInZoomControls(true);
		//隐藏webview缩放按钮
		webSettings.setDisplayZoomControls(false);
	}

	@Override
	public void findViewById() {
	}

	@Override
	public void setListener() {
		setViewTitle("关于我们");
		setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	finishActivity();
            }
        });
		
		
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		// This screen sends no request, so no request body is built.
		return null;
	}

	@Override
	protected boolean isTitleView() {
		// True marks the screen as having a title view, which setListener fills with the title and
		// the back button.
		return true;
	}

}
