/*
 * Supplies rows that each show only the title of a MainKnow item, with a missing title shown as
 * blank text.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.MainKnow;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class KnowLedgeAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<MainKnow> mMainKnowList;
	
	public KnowLedgeAdapter(Context context, List<MainKnow> mMainKnowList) {
		super();
		this.context = context;
		this.mMainKnowList = mMainKnowList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mMainKnowList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMainKnowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when none is recycled; the title is set on every call.
			convertView=layoutInflater.inflate(R.layout.list_item_know_ledge, null);
		}
		TextView tv_title=LViewHolder.get(convertView, R.id.tv_title);
		MainKnow entiy = mMainKnowList.get(position);
		// TextUtils.isEmpty is true for null and for "", so a null title becomes an empty string.
		tv_title.setText(TextUtils.isEmpty(entiy.getTitle())?"":entiy.getTitle());
		return convertView;
	}

}
