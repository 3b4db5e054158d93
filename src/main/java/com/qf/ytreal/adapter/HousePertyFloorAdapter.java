/*
 * Supplies the cells of a grid of floor choices, one tag per HouseFloor, using the same layout and
 * selected and unselected styling as the direction and decoration grids. HousePertySecAdapter uses
 * it for each row whose type is neither "0" nor "1".
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.HouseFloor;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class HousePertyFloorAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater layoutInflater;
	private List<HouseFloor> floorList;
	
	
	public HousePertyFloorAdapter(Context context, List<HouseFloor> floorList) {
		super();
		this.context = context;
		this.floorList = floorList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return floorList.size();
	}

	@Override
	public Object getItem(int position) {
		return floorList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is restyled in full below, so reuse is safe across items with different
		// selection.
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.list_house_perty, null);
		}
		TextView tv_perty=LViewHolder.get(convertView, R.id.tv_perty);
		HouseFloor entiy = floorList.get(position);
		// The selected flag is read from the model each time, so toggling it and redrawing changes
		// the look.
		if (entiy.isSelected()) {
			tv_perty.setBackgroundResource(R.drawable.shape_perty_green);
			tv_perty.setTextColor(Color.parseColor("#38ad7b"));
		}else {
			tv_perty.setBackgroundResource(R.drawable.shape_perty_n);
			tv_perty.setTextColor(Color.parseColor("#545454"));
		}
		// Floors show getName as their label.
		tv_perty.setText(entiy.getName());
		return convertView;
	}

}
