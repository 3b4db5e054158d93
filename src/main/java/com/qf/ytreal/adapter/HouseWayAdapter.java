/*
 * Supplies rows for a list of HouseWay options, each showing its name on a background and text
 * colour chosen by the item's selected flag. It styles rows the same way the price list does,
 * using its own layout.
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
import com.qf.ytreal.ui.model.HouseWay;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HouseWayAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HouseWay> houseWays;
	
	
	public HouseWayAdapter(Context context, List<HouseWay> houseWays) {
		super();
		this.context = context;
		this.houseWays = houseWays;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return houseWays.size();
	}

	@Override
	public Object getItem(int position) {
		return houseWays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A reused row is restyled in full below, so only inflation is skipped.
			convertView=layoutInflater.inflate(R.layout.list_house_way, null);
		}
		RelativeLayout layout_way=LViewHolder.get(convertView, R.id.layout_way);
		TextView tv_house_way=LViewHolder.get(convertView, R.id.tv_house_way);
		HouseWay entiy = houseWays.get(position);
		// Both branches set background and text colour, so a row always matches the current flag
		// of the item it now shows.
		if (entiy.isSelected()) {
			layout_way.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
			tv_house_way.setTextColor(Color.parseColor("#38ad7b"));
		}else {
			layout_way.setBackgroundColor(context.getResources().getColor(R.color.white));
			tv_house_way.setTextColor(Color.parseColor("#555555"));
		}
		// Ways show getName as their label.
		tv_house_way.setText(entiy.getName());
		return convertView;
	}

}
