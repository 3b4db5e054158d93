/*
 * Shows the registration screen with a title and a back button that finishes the activity; it
 * wires no other listeners, and getJSONObject supplies no request body.
 */
package com.qf.ytreal.activity;

import android.view.View;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegistActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	@Override
	public void setContentView() {
		setContentView(R.layout.layout_regist);
	}

	@Override
	public void findViewById() {
		setLeftBtn(this);
		setViewTitle("注册");
	}

	@Override
	public void setListener() {
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			finishActivity();
			break;
		}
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
