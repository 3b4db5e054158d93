/*
 * Supplies rows for a list of price options, one per HousePriceInfo. Each row shows the price
 * text, and its background and text colour switch on the item's selected flag, the background
 * coming from colour resources. The list is kept by reference, so selection changes made on the
 * items appear on the next redraw.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.HousePriceInfo;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HousePriceAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HousePriceInfo> mHousePriceInfoList;
	
	
	public HousePriceAdapter(Context context,
			List<HousePriceInfo> mHousePriceInfoList) {
		super();
		this.context = context;
		this.mHousePriceInfoList = mHousePriceInfoList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mHousePriceInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mHousePriceInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when none is recycled; a reused row is restyled in full
		// below.
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_house_price, null);
		}
		RelativeLayout layout_price=LViewHolder.get(convertView, R.id.layout_price);
		TextView tv_house_price=LViewHolder.get(convertView, R.id.tv_house_price);
		HousePriceInfo entiy = mHousePriceInfoList.get(position);
		// Selected rows use the bg_color resource behind green text and unselected rows use white
		// behind grey, so both branches set both properties.
		if (entiy.isSelected()) {
			layout_price.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
			tv_house_price.setTextColor(Color.parseColor("#38ad7b"));
		}else {
			layout_price.setBackgroundColor(context.getResources().getColor(R.color.white));
			tv_house_price.setTextColor(Color.parseColor("#555555"));
		}
		// getPrice is passed to setText as is, so it must already be display text.
		tv_house_price.setText(entiy.getPrice());
		return convertView;
	}

}
